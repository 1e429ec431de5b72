package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** Stand-in for Firebase Auth's RecentLoginRequired failure (not served here): a sensitive change long after the last sign-in. */
public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {
    public FirebaseAuthRecentLoginRequiredException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
