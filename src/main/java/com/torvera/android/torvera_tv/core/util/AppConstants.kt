package com.torvera.android.torvera_tv.core.util

import app.preferences.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID

/**
 * App-wide values read by the HTTP interceptors and the log enrichers.
 */
object AppConstants {
    /**
     * Client/device id sent with every request and log. Made once per install and kept in
     * AppPreferences.cdid; [loadCdid] sets it at application start.
     */
    @JvmStatic
    lateinit var CDID: String

    @JvmStatic
    fun loadCdid(preferences: AppPreferences) {
        CDID = preferences.cdid ?: UUID.randomUUID().toString().also { preferences.cdid = it }
    }

    @JvmStatic
    fun getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /** The signed-in Firebase user's uid, or null when nobody is signed in. */
    val firebaseUid: String?
        get() = getFirebaseAuth().currentUser?.uid
}
