package com.torvera.android.torvera_tv

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.content.getSystemService
import dagger.hilt.android.HiltAndroidApp

/**
 * The application class: Hilt builds the singleton graph before onCreate runs.
 */
@HiltAndroidApp(Application::class)
class QuavoLixApplication : Hilt_QuavoLixApplication() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
    }

    /** The channels QuavoLixFirebaseMessagingService posts to. */
    private fun createNotificationChannels() {
        val manager = getSystemService<NotificationManager>() ?: return
        manager.createNotificationChannels(
            listOf(
                NotificationChannel(
                    CHANNEL_PROGRAM_START,
                    getString(R.string.notification_channel_program_start),
                    NotificationManager.IMPORTANCE_HIGH
                ),
                NotificationChannel(
                    CHANNEL_CONTENT_RECOMMENDATION,
                    getString(R.string.notification_channel_content_recommendation),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        )
    }

    companion object {
        const val CHANNEL_PROGRAM_START = "android_torvera_tv_program_start"
        const val CHANNEL_CONTENT_RECOMMENDATION = "android_torvera_tv_content_recommendation"
    }
}
