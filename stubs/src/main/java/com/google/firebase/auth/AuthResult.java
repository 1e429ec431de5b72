package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** Stand-in for Firebase Auth's sign-in result (not served here). Only the members the app calls. */
public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
