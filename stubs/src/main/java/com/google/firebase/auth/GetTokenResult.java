package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** Stand-in for Firebase Auth's token result (not served here). Only the members the app calls. */
public class GetTokenResult {
    @Nullable
    private final String token;

    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
