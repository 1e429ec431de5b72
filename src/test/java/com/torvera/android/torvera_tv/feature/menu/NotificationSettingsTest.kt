package com.torvera.android.torvera_tv.feature.menu

import android.os.Looper
import app.notification.settings.NotificationSettingsViewModel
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

/** G6: the notification settings screen's ViewModel reads the server's settings and saves a change there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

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
        while (screen.recommendEnabled.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }

        val reopened = viewModel()
        await { withContext(Dispatchers.Main) { reopened.getNotificationSettings() } }
        assertEquals(false to true, reopened.recommendEnabled.value to reopened.notificationEnabled.value)
    }
}
