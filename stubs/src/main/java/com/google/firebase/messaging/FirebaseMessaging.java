package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

/**
 * Stand-in for FirebaseMessaging of firebase-messaging, whose token comes from Google's push service through
 * Play services, which no machine here has (build/aar.sh leaves the served class out; the library's
 * FirebaseMessagingService and RemoteMessage stay). It issues this installation's push token as the push
 * service would: made once, at random, and kept in the app's shared preferences, so every later call, in this
 * start or a later one of the same installation, gets the same token. Only the members the app calls.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This installation's push token, issued on the first call; the task is already finished. */
    @NonNull
    public synchronized Task<String> getToken() {
        SharedPreferences store = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.messaging", 0);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }
}
