package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for Firebase Analytics (not served): the calls the app makes, recorded nowhere. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserId(String id) {}

    public void logEvent(String name, Bundle params) {}
}
