package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** Stand-in for Firebase Auth's WeakPassword failure (not served here): a password shorter than six characters. */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthException {
    public FirebaseAuthWeakPasswordException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
