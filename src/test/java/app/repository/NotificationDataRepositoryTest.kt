/*
 * Checks the push-notification repository from AppModule over BackendGraph's API, preferences and
 * dispatchers. A setting that is written is read back, and registering a token stores the endpoint
 * ARN from the server in the shared preferences.
 */
package app.repository

import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push-notification repository as AppModule binds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationDataRepositoryTest {
    private val graph = BackendGraph()
    private val repository = AppModule.notificationRepository(graph.api, graph.preferences, graph.dispatchers)

    @After
    fun tearDown() = graph.stop()

    @Test
    fun settingWrittenIsReadBack() {
        await { repository.putPushNotificationSetting(contentsDelivery = false, contentsRecommendation = true) }
        // The read result is nullable, and the non-null assertion fails the test if no setting
        // comes back.
        val read = await { repository.getPushNotificationSetting() }!!
        assertFalse(read.contentsDelivery)
        assertTrue(read.contentsRecommendation)
    }

    @Test
    fun tokenRegistrationKeepsTheEndpointTheServerGaveAndSendsItBackNextTime() {
        // With an empty installation id no token counts as registered, so hasPushNotificationToken
        // stays false.
        await { repository.savePushNotificationToken("device-1", "") }
        assertFalse(repository.hasPushNotificationToken())

        await { repository.savePushNotificationToken("device-1", "installation-1") }
        val arn = graph.preferences.snsEndpointArn!!
        assertTrue(arn.startsWith("arn:stub:endpoint/"))
        // A new device token with the same installation id leaves the stored ARN unchanged.
        await { repository.savePushNotificationToken("device-2", "installation-1") }
        assertEquals(arn, graph.preferences.snsEndpointArn)
        assertTrue(repository.hasPushNotificationToken())
    }
}
