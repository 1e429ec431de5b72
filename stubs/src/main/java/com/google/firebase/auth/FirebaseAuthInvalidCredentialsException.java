package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** Stand-in for Firebase Auth's InvalidCredentials failure (not served here): a wrong password or a malformed e-mail address. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
