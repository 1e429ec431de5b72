package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Auth (not served here): an in-memory session holding the signed-in user, and
 * an in-memory table of e-mail accounts (the seed account aiko@example.com / cook-along-1, and every
 * account made through createUserWithEmailAndPassword). Sign-in tasks are already finished when
 * returned. Only the members the app calls.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** e-mail address -> {password, uid} */
    private final Map<String, String[]> accounts = new HashMap<>();
    private int nextUid = 1;

    @Nullable
    private FirebaseUser currentUser;

    private FirebaseAuth() {
        accounts.put("aiko@example.com", new String[] {"cook-along-1", "stub-firebase-uid-1"});
    }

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

    @NonNull
    public synchronized Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser("anonymous-" + nextUid++));
    }

    /** Signs in with a custom token minted by the app's server; the stand-in takes any non-empty one. */
    @NonNull
    public synchronized Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        if (token.isEmpty()) {
            return DoneTask.failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is empty."));
        }
        return signedIn(new FirebaseUser("custom-" + Integer.toHexString(token.hashCode())));
    }

    @NonNull
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return DoneTask.failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (accounts.containsKey(email)) {
            return DoneTask.failed(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return DoneTask.failed(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        String uid = "email-" + nextUid++;
        accounts.put(email, new String[] {password, uid});
        return signedIn(withEmail(new FirebaseUser(uid), email));
    }

    @NonNull
    public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        String[] account = accounts.get(email);
        if (account == null) {
            return DoneTask.failed(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account[0].equals(password)) {
            return DoneTask.failed(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        return signedIn(withEmail(new FirebaseUser(account[1]), email));
    }

    private static FirebaseUser withEmail(FirebaseUser user, String email) {
        user.email = email;
        return user;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return DoneTask.of(() -> user);
    }
}
