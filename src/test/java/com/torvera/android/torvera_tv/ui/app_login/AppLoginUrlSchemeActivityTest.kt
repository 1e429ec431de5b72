/*
 * Drives the app-login URL scheme activity with a VIEW intent that carries a callback path. It
 * checks that the activity starts a browser VIEW intent whose URL ends with the app_login path and
 * the same callback path, and that the activity then finishes. The start arrives asynchronously,
 * so the main looper is pumped until an intent is queued or ten seconds pass.
 */
package com.torvera.android.torvera_tv.ui.app_login

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app-login URL scheme fetches the signed-in web URL for its callback path and hands it to the browser. */
@RunWith(RobolectricTestRunner::class)
class AppLoginUrlSchemeActivityTest {

    @Test
    fun schemeOpensTheSignedInWebUrlInTheBrowser() {
        // Created before the activity and stopped in the finally block, so every exit path stops
        // it, including a failed assertion.
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("firstapp://app-login?callback_path=/mypage"))
            val activity = Robolectric.buildActivity(AppLoginUrlSchemeActivity::class.java, link).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // peekNextStartedActivity leaves the intent queued for nextStartedActivity below.
            // Idling the main looper in 10 ms steps lets posted work run, and the sleep gives
            // other threads time between steps.
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            val browser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            // Only the suffix is checked because the URL's base comes from outside this code. The
            // message shows the actual URL on failure.
            assertTrue(browser.dataString!!, browser.dataString!!.endsWith("app_login?callback_path=/mypage"))
            assertTrue(activity.isFinishing)
        } finally {
            graph.stop()
        }
    }
}
