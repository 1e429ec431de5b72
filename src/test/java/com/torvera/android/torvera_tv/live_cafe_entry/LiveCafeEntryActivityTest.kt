/*
 * Builds LiveCafeEntryActivity with an Entry argument and checks the one activity it starts: the
 * reservation activity, NavigationParams carrying the same id, and the no-history flag. No backend
 * is started.
 */
package com.torvera.android.torvera_tv.live_cafe_entry

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity
import K6.DestinationArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live-cafe entry opens the live-cafe reservation screen of its id, which is not kept on the back stack. */
@RunWith(RobolectricTestRunner::class)
class LiveCafeEntryActivityTest {
    /**
     * Typing the context as QuavoLixApplication makes the test fail if the application class
     * configured for the tests is another.
     */
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    @Test
    fun entryOpensTheReservationScreenOfItsIdWithoutHistory() {
        val intent = Intent(app, LiveCafeEntryActivity::class.java).putExtra("KEY_ARGUMENTS", DestinationArguments.Entry("LC-0001"))
        Robolectric.buildActivity(LiveCafeEntryActivity::class.java, intent).setup()

        // The start is taken right after setup(), without idling the looper, so the entry must
        // start the reservation screen while it is being created.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WelnoVelReservationActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(NavigationParams.WelnoVelReservationParams("LC-0001"), started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
        // A bit test: it passes whenever the flag is set, whatever other flags the intent carries.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)
    }
}
