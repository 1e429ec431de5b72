/*
 * Builds a `HeartButton` with no attributes and watches it two ways: a normal click listener
 * counts taps, and `observeForever` on `sendHeartCount` records every count it emits. Twelve
 * synchronous clicks are then followed by a wait for the first emission.
 */
package com.torvera.android.torvera_tv.ui.live.heart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps on the live heart button are gathered for a second and sent as one count, at most 10. */
@RunWith(RobolectricTestRunner::class)
class HeartButtonTest {

    @Test
    fun tapsWithinASecondAreSentAsOneCappedCount() {
        val button = HeartButton(ApplicationProvider.getApplicationContext(), null)
        var tapsSeen = 0
        button.setOnClickListener { tapsSeen++ }
        val sent = mutableListOf<Int>()
        button.sendHeartCount.observeForever { sent += it }

        // Twelve taps exceed the cap of 10. The listener still sees all 12, so the cap limits only
        // the sent count, not the taps.
        repeat(12) { button.performClick() }
        val deadline = System.currentTimeMillis() + 5_000
        // The emission is time-based, so the loop sleeps real time and idles the main looper,
        // giving up after 5 seconds.
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(12, tapsSeen)
        assertEquals(listOf(10), sent)
    }
}
