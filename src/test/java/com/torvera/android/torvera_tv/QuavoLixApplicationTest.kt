/*
 * Checks that Robolectric starts the app as QuavoLixApplication, and that by the time a test runs,
 * the NotificationManager already holds the program start and content recommendation channels.
 */
package com.torvera.android.torvera_tv

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuavoLixApplicationTest {

    @Test
    fun startCreatesTheApplicationAndItsNotificationChannels() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is QuavoLixApplication)
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel(QuavoLixApplication.CHANNEL_PROGRAM_START))
        assertNotNull(manager.getNotificationChannel(QuavoLixApplication.CHANNEL_CONTENT_RECOMMENDATION))
    }
}
