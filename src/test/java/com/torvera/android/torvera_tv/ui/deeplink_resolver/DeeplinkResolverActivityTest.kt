package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** For a signed-in user an app link opens its screen (the top link the app's start); an unknown link is ignored. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkResolverActivityTest {
    private val graph = BackendGraph().also {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        it.preferences.userId = 1
    }
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    @After
    fun tearDown() = graph.stop()

    private fun open(link: String) = Robolectric.buildActivity(DeeplinkResolverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun knownLinkOpensItsScreenAndUnknownLinkIsIgnored() {
        val top = open("firstapp://top")
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(top.isFinishing)

        // The drop-user-complete link starts the app again from the splash too (which signs the dropped user out).
        open("secondapp://user-drop-complete")
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val unknown = open("firstapp://unknown/1")
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(unknown.isFinishing)
    }

    /** A signed-out user's link starts the app over from the splash, and nothing else. */
    @Test
    fun signedOutLinkStopsAtTheSplash() {
        FirebaseAuth.getInstance().signOut()
        open("firstapp://episodes/1")
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The PayPay return link opens the payment's callback url in the browser, where PayPay was opened. */
    @Test
    fun payPayReturnLinkOpensTheCallbackUrlInTheBrowser() {
        open("firstapp://paypay-callback?url=https%3A%2F%2Fpay.example%2Fdone%3Forder%3D7")
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://pay.example/done?order=7"), browser.data)
    }
}
