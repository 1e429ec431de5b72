package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth (not served here): an in-memory session holding the signed-in user.
 * Only the members the app calls.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @Nullable
    private FirebaseUser currentUser;

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the given user (as the real updateCurrentUser does with a user from another app). */
    @NonNull
    public synchronized Task<Void> updateCurrentUser(@NonNull FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
