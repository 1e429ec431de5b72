/*
 * Checks the REST API from BackendGraph against its seeded data. The signed-in user must read the
 * same through the suspend call and through the Rx call. A push setting that is written must be
 * read back changed.
 */
package api

import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The REST API as AppModule builds it returns what the backend stand-in holds, and writes show in later reads. */
@RunWith(RobolectricTestRunner::class)
class QuavoLixApiTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun readsTheSignedInUserAsSuspendAndAsRxCall() {
        val me = await { graph.api.getMe() }
        assertEquals(1, me.id)
        assertEquals(true, me.contactable)
        assertEquals("torvera", me.socialProfiles!!.single().provider)
        // blockingGet waits on the Rx call, and equality requires both paths to decode the seeded
        // user into equal objects.
        assertEquals(me, graph.api.getMeCall().blockingGet())
    }

    @Test
    fun updatedPushSettingIsReadBack() {
        // contentsDelivery starts true, so reading it back false afterwards shows that the update
        // was stored.
        assertTrue(await { graph.api.getPushNotificationSettings() }.contentsDelivery)
        await { graph.api.updatePushNotificationSettings(contentsDelivery = false, contentsRecommendation = true) }
        val read = await { graph.api.getPushNotificationSettings() }
        assertFalse(read.contentsDelivery)
        assertTrue(read.contentsRecommendation)
    }
}
