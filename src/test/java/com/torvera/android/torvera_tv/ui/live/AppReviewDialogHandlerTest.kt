/*
 * Launches the live screen against a backend graph and delivers the review dialog's answer
 * straight through the fragment manager, without showing the dialog. It then checks the stored
 * timestamp and the store intent. The frame clock is paused before anything is built, so only
 * explicit looper idling advances work.
 */
package com.torvera.android.torvera_tv.ui.live

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * On the live screen, accepting the in-app review prompt (its dialog's result under "app_review")
 * marks the review as asked and opens the app's Play Store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppReviewDialogHandlerTest {

    @Test
    fun acceptedReviewIsMarkedAndOpensThePlayStore() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, LiveActivity::class.java)
                .putExtra(LiveActivity.EXTRA_ARGUMENTS, NavigationParams.LiveParams(1))
            val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
            // A null timestamp before the result proves that the result handler is what sets it.
            assertEquals(null, graph.preferences.timestamp)

            // `setFragmentResult` hands the bundle to whatever listener the activity registered
            // for "app_review". The activity is already resumed, so delivery is not held back by
            // the lifecycle. The value 1 is the accepted case named by the test.
            live.supportFragmentManager.setFragmentResult("app_review", bundleOf("result" to 1))
            // Runs anything the handler posted to the main looper before the results are read.
            ShadowLooper.idleMainLooper()

            assertTrue(graph.preferences.timestamp != null)
            val store = shadowOf(live).nextStartedActivity
            // Both the URI and the package are checked, so the intent must target the store app
            // with this app's own package id.
            assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
            assertEquals("com.android.vending", store.`package`)
        } finally {
            graph.stop()
        }
    }
}
