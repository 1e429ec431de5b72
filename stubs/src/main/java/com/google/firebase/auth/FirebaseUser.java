package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's user (not served here): a uid and its ID token; a forced refresh
 * hands out a new token. Only the members the app calls.
 */
public class FirebaseUser {
    private final String uid;
    private String idToken;
    private int refreshes;
    String email;

    public FirebaseUser(@NonNull String uid, @NonNull String idToken) {
        this.uid = uid;
        this.idToken = idToken;
    }

    FirebaseUser(@NonNull String uid) {
        this(uid, "id-token-" + uid);
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /** The account's email address; null for anonymous and custom-token users. */
    @androidx.annotation.Nullable
    public String getEmail() {
        return email;
    }

    @NonNull
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = "id-token-" + uid + "-" + ++refreshes;
        }
        return DoneTask.of(new GetTokenResult(idToken));
    }
}
