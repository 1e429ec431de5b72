package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth's user (not served here): a uid and the ID token it was given.
 * Only the members the app calls.
 */
public class FirebaseUser {
    private final String uid;
    private final String idToken;

    public FirebaseUser(@NonNull String uid, @NonNull String idToken) {
        this.uid = uid;
        this.idToken = idToken;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
