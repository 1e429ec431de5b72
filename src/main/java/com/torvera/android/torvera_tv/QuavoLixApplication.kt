/*
 * Sets up process-wide state when the app starts. The injected preferences and config become
 * usable only after super.onCreate, where the Hilt base class injects them, which is why that call
 * comes first. onCreate then plants a debug log tree, loads the device id from preferences, fills
 * the static user-agent parts, initializes Puree with a log-id interceptor and a device-info
 * enricher, observes the process lifecycle and creates the notification channels.
 */
package com.torvera.android.torvera_tv

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.getSystemService
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.LogIdInterceptor
import app.common.AppConfig
import app.logging.device.DeviceInfoEnricher
import app.preferences.AppPreferences
import app.useragent.CarrierName
import app.useragent.UserAgent
import com.torvera.android.torvera_tv.core.util.AppConstants
import com.torvera.android.torvera_tv.util.AppLifecycle
import com.torvera.puree.Puree
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

/**
 * The application class: Hilt builds the singleton graph before onCreate runs.
 */
@HiltAndroidApp(Application::class)
class QuavoLixApplication : Hilt_QuavoLixApplication() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate() {
        super.onCreate()
        // A tree is planted only when none exists yet, so no second DebugTree is added if a tree
        // is already present.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // This reads the injected preferences, so it must stay after super.onCreate.
        AppConstants.loadCdid(appPreferences)
        initUserAgent()
        Puree.initialize(listOf(LogIdInterceptor(), DeviceInfoEnricher(this, appPreferences)))
        // AppLifecycle observes the whole process lifecycle, so it sees the app come to the
        // foreground as a whole rather than a single activity starting.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle(this))
        createNotificationChannels()
    }

    /** The parts of the User-Agent that UserAgentInterceptor and the web views send. */
    private fun initUserAgent() {
        UserAgent.packageName = packageName
        // The config's version code is stored as a string.
        UserAgent.versionCode = appConfig.versionCode.toString()
        UserAgent.osVersion = Build.VERSION.RELEASE
        UserAgent.device = Build.MODEL
        UserAgent.carrier = CarrierName.carrierName(this)
        UserAgent.appLabel = getString(R.string.app_name)
    }

    /** The channels QuavoLixFirebaseMessagingService posts to. */
    private fun createNotificationChannels() {
        // If the notification service is unavailable, no channels are created and start-up
        // continues.
        val manager = getSystemService<NotificationManager>() ?: return
        // The ids are fixed, so calling this on every start registers each channel once rather
        // than adding duplicates.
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
        /**
         * Any code that posts a notification must use these same id strings to reach the channels
         * created in createNotificationChannels.
         */
        const val CHANNEL_PROGRAM_START = "android_torvera_tv_program_start"
        const val CHANNEL_CONTENT_RECOMMENDATION = "android_torvera_tv_content_recommendation"
    }
}
