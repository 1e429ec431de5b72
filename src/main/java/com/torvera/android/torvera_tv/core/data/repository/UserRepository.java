package com.torvera.android.torvera_tv.core.data.repository;

/**
 * The older screens' user repository: whether the viewer is signed in, and the access token its
 * requests carry, both read without suspending. Implemented on the current sessions by
 * {@link UserSessionRepository}. Only the members the older screens call.
 */
public interface UserRepository {
    /** The token sent as X-Authorization; empty when nobody is signed in. */
    String getAccessToken();

    boolean isSignedIn();
}
