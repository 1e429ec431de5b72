package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A13: for a signed-in user an app link opens its screen (the top link the app's start); an unknown link is ignored. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkResolverActivityTest {

    @Test
    fun knownLinkOpensItsScreenAndUnknownLinkIsIgnored() {
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            fun open(link: String) = Robolectric.buildActivity(DeeplinkResolverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

            val top = open("firstapp://top")
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(top.isFinishing)

            val unknown = open("firstapp://unknown/1")
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(unknown.isFinishing)
        } finally {
            graph.stop()
        }
    }

    /** A13/G8: the drop-user-complete link starts the app again from the splash (which signs the dropped user out). */
    @Test
    fun dropUserCompleteLinkStartsTheSplash() {
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val link = Robolectric.buildActivity(DeeplinkResolverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("secondapp://user-drop-complete"))).setup().get()
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(link.isFinishing)
        } finally {
            graph.stop()
        }
    }

    /** A13/F7: the PayPay return link opens the payment's callback url in the browser, where PayPay was opened. */
    @Test
    fun payPayReturnLinkOpensTheCallbackUrlInTheBrowser() {
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            Robolectric.buildActivity(DeeplinkResolverActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("firstapp://paypay-callback?url=https%3A%2F%2Fpay.example%2Fdone%3Forder%3D7"))).setup()
            val browser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(Uri.parse("https://pay.example/done?order=7"), browser.data)
        } finally {
            graph.stop()
        }
    }
}
