/*
 * Checks that VideoPlayerController, given a stream URL that can't load, ends with no player and
 * playbackError set to true, while isBehindLiveWindow stays false. The test pumps Robolectric's
 * main looper by hand so the controller's callbacks can run.
 */
package player

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerControllerTest {

    @Test
    fun aStreamThatFailsToLoadReleasesThePlayerAndRaisesTheError() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = VideoPlayerController(context)
        val view = StyledPlayerView(context)

        controller.play(view, "file:///no/such/stream.mp4")
        assertNotNull(controller.player)
        assertEquals(false, controller.playbackError.value)

        // The error comes after play() returns, so the loop idles the main looper in 50 ms steps
        // and sleeps 20 ms between them so work from other threads can arrive. It stops once the
        // flag turns true or after 10 s, and then the asserts below report the result.
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.playbackError.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertEquals(true, controller.playbackError.value)
        assertNull(controller.player)
        assertEquals(false, controller.isBehindLiveWindow.value)
    }
}
