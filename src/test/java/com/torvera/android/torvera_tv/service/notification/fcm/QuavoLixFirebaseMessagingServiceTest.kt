/*
 * Calls QuavoLixFirebaseMessagingService's callbacks directly on services built by Robolectric.
 * receive() turns a data map into a RemoteMessage and hands it to onMessageReceived. The tests
 * read the posted notification through the NotificationManager shadow, unpack the intent saved in
 * its content PendingIntent, and check the parcelled NotificationMessage. The token test starts
 * its own BackendGraph and polls its database. Each test signs in with FirebaseAuth first.
 */
package com.torvera.android.torvera_tv.service.notification.fcm

import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.notification_handler.NotificationHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QuavoLixFirebaseMessagingServiceTest {
    /**
     * The application context, typed as the app's own class.
     */
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    /**
     * Each call sets up a new service instance, with onCreate run, and delivers one data-only
     * message.
     */
    private fun receive(data: Map<String, String>) =
        Robolectric.setupService(QuavoLixFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())

    /** A push message becomes a notification on its channel; tapping it hands the message with its link to the handler. */
    @Test
    fun pushBecomesANotificationWhoseTapOpensTheLinkedScreen() {
        // Signed in before the message arrives, as in every test here.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        // The "channel" value sent and the channel id asserted below differ: the service maps one
        // to the other.
        receive(mapOf("notification_id" to "7", "type" to "episode", "title" to "On air", "body" to "Cooking starts now",
            "channel" to "favorite", "link-url" to "firstapp://episodes/12"))

        // Looked up by the id sent as notification_id; if nothing was posted under 7 this is null
        // and the next line fails.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("android_torvera_tv_program_start", posted.channelId)
        assertEquals("Cooking starts now", shadowOf(posted).contentText)

        // savedIntent is the intent the PendingIntent was created with, so its extras are what a
        // tap would deliver.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, tap.component!!.className)
        assertEquals("firstapp://episodes/12", tap.getParcelableExtra<messaging.NotificationMessage>("notification_message")!!.linkUrl)
        // the handler puts main under the link (TaskStackBuilder: Robolectric does not record startActivitiesAsUser) and closes
        val handler = Robolectric.buildActivity(NotificationHandlerActivity::class.java, tap).setup().get()
        // The handler finishes itself once it has routed the tap.
        assertTrue(handler.isFinishing)
    }

    /** A second push leaves the first notification's tap working, with the first message. */
    @Test
    fun olderNotificationStillOpensItsOwnMessage() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        // Two pushes with different ids and different links.
        receive(mapOf("notification_id" to "7", "type" to "episode", "body" to "Cooking starts now", "link-url" to "firstapp://episodes/12"))
        receive(mapOf("notification_id" to "8", "type" to "episode", "body" to "Baking starts now", "link-url" to "firstapp://episodes/13"))

        val first = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        // The first PendingIntent is not cancelled and still carries the first link, so the second
        // push neither cancelled nor overwrote it.
        assertFalse(shadowOf(first.contentIntent).isCanceled)
        assertEquals("firstapp://episodes/12",
            shadowOf(first.contentIntent).savedIntent.getParcelableExtra<messaging.NotificationMessage>("notification_message")!!.linkUrl)
    }

    /** A refreshed token is registered with the backend. */
    @Test
    fun newTokenReachesTheBackend() {
        // Only this test starts a graph, stopped in the finally block even when an assertion
        // fails.
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            Robolectric.setupService(QuavoLixFirebaseMessagingService::class.java).onNewToken("token-42")
            // The push_tokens array is read again on each call; it is empty while the backend has
            // none.
            val tokens = { graph.backend.db.getAsJsonArray("push_tokens")?.map { it.asJsonObject["device_token"].asString }.orEmpty() }
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 seconds, idling the main looper so the registration's main-thread
            // steps run.
            while ("token-42" !in tokens() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            // On failure, the message lists the tokens the backend did record.
            assertTrue(tokens().toString(), "token-42" in tokens())
        } finally {
            graph.stop()
        }
    }
}
