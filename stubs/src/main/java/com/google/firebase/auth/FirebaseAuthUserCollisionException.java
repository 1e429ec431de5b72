package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** Stand-in for Firebase Auth's UserCollision failure (not served here): the e-mail address is already in use. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
