/*
 * Builds the app-start log row. Its table and event names are fixed, and its only variable field
 * records whether notifications are enabled for the app at the moment appStart is called.
 * AppStartLog is private, so appStart is the only way to create one.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * Logs of the app's start-up.
 */
object LogEvents {
    object Splash {
        /** Sent each time the app comes to the foreground (util/AppLifecycle). */
        fun appStart(context: Context): PureeLog = AppStartLog(
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        )
    }

    private class AppStartLog(
        @SerializedName("notifications_enabled")
        private val notificationsEnabled: Boolean,
    ) : PureeLog {
        @SerializedName("table_name")
        private val tableName = "android_app_start"
        @SerializedName("event")
        private val event = "app_start"
    }
}
