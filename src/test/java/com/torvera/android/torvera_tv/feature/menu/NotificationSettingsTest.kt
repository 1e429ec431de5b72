/*
 * Covers notification settings at two levels: a ViewModel built straight from AppModule factories
 * against the fake backend, and the real settings screen opened from the menu tab. Both store an
 * SNS endpoint ARN in preferences first, so the device counts as registered. Saves go out
 * asynchronously. The ViewModel test therefore polls the main looper until the state flips, then
 * reads the settings back through a fresh ViewModel to show the server kept them.
 */
package com.torvera.android.torvera_tv.feature.menu

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.binding.NotificationSettingsBinding
import app.notification.settings.NotificationSettingsFragment
import app.notification.settings.NotificationSettingsViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The notification settings screen's ViewModel reads the server's settings and saves a change there; on the screen
 * opened from the menu, a "no" to turning delivery off puts the delivery switch back and leaves the other one.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    /**
     * Each call builds a new ViewModel, so the second one in the test reads whatever the server
     * now holds.
     */
    private fun viewModel() = NotificationSettingsViewModel(
        AppModule.notificationRepository(graph.api, graph.preferences, graph.dispatchers), AppModule.tokenProvider(), graph.users)

    @Test
    fun changedSettingIsSavedAndReadBack() {
        graph.preferences.snsEndpointArn = "arn:device-registered-before" // this device's push token is registered
        val screen = viewModel()
        await { withContext(Dispatchers.Main) { screen.getNotificationSettings() } }
        assertEquals(true to false, screen.recommendEnabled.value to screen.notificationEnabled.value)

        screen.updateNotificationSettings(deliveryEnabled = false, recommendationEnabled = true)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds of wall time, idling the main looper between sleeps, until
        // the ViewModel reports the new recommendation value. The read-back assertion catches a
        // timeout.
        while (screen.recommendEnabled.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }

        val reopened = viewModel()
        await { withContext(Dispatchers.Main) { reopened.getNotificationSettings() } }
        assertEquals(false to true, reopened.recommendEnabled.value to reopened.notificationEnabled.value)
    }

    /** The settings screen opened from the menu, once the server's settings (delivery on, recommendation off) show. */
    private fun openSettings(): NotificationSettingsBinding {
        ShadowChoreographer.setPaused(true) // the host's loading animation never ends
        graph.preferences.snsEndpointArn = "arn:device-registered-before"
        val (main, menu) = openMenuTab(graph)
        menu.findPreference<Preference>("notification_setting")!!.performClick()
        main.supportFragmentManager.executePendingTransactions()
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NotificationSettingsFragment
        val binding: NotificationSettingsBinding = screen.binding
        // The delivery switch turning checked marks when the server's settings have reached the
        // screen.
        app.shop.ScreenText.idleUntil { binding.pushSwitch.isChecked }
        return binding
    }

    @Test
    fun eachSwitchShowsItsSetting() {
        val binding = openSettings()
        val context = binding.root.context
        assertEquals(context.getString(R.string.notification_delivery_label) to context.getString(R.string.notification_recommend_label),
            binding.pushSwitch.text.toString() to binding.emailSwitch.text.toString())
    }

    @Test
    fun declinedDeliveryOffRestoresTheDeliverySwitch() {
        val binding = openSettings()

        // Tapping the checked delivery switch raises an AlertDialog instead of switching off at
        // once; the next line answers it with the negative button.
        binding.pushSwitch.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.shop.ScreenText.idleUntil { binding.pushSwitch.isChecked || binding.emailSwitch.isChecked } // a switch rebinds
        // Delivery back on and the other switch still off is the state the screen showed before
        // the tap.
        assertEquals(true to false, binding.pushSwitch.isChecked to binding.emailSwitch.isChecked)
    }
}
