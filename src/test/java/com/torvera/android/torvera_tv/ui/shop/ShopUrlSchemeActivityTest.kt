package com.torvera.android.torvera_tv.ui.shop

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop URL scheme opens the main screen on a new task for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ShopUrlSchemeActivityTest {

    @Test
    fun signedInUserIsTakenToMainOnANewTask() {
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("firstapp://shop"))
            val activity = Robolectric.buildActivity(ShopUrlSchemeActivity::class.java, link).setup().get()

            val main = shadowOf(app).nextStartedActivity
            assertEquals("com.torvera.android.torvera_tv.ui.main.MainActivity", main.component!!.className)
            // Masking with the two flag bits checks only those two, so any other flags on the
            // intent do not affect the result.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // The activity is already finishing right after setup(), with no looper idling, so the
            // hand-off happens during launch.
            assertTrue(activity.isFinishing)
        } finally {
            graph.stop()
        }
    }
}
