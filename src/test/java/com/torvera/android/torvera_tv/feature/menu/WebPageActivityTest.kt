/*
 * Exercises WebPageActivityClient directly against a WebPageActivity that is built but not set up,
 * passing null views. For the first default host, the client returns false and the page stays in
 * the WebView. For any other host, it returns true and starts an ACTION_VIEW intent, checked
 * through Robolectric's record of started activities. An error on a non-main-frame request is fed
 * in to show that it leaves the activity's hasError false once the page finishes.
 */
package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.hosts.DefaultHosts
import app.webpage.WebPageActivityClient
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An in-app web page keeps its allowed hosts in the WebView and hands any other host to the browser. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {
    @Test
    fun allowedHostStaysInsideOtherHostOpensBrowser() {
        // get() without setup() gives the instance without running its lifecycle.
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).get()
        val client = WebPageActivityClient(activity)
        val allowed = "https://" + DefaultHosts.defaultHosts.first() + "/help"

        assertFalse(client.shouldOverrideUrlLoading(null, allowed))
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(null, "https://elsewhere.example/page"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://elsewhere.example/page"), started.action to started.data)
    }

    /** A link no installed app can open is consumed without crashing the page. */
    @Test
    fun linkNoAppCanOpenIsConsumed() {
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).get()
        // With activity checking on, Robolectric throws when an intent resolves to no activity, so
        // a true result shows the client handled that failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        assertTrue(WebPageActivityClient(activity).shouldOverrideUrlLoading(null, "https://elsewhere.example/page"))
    }

    /** A failed image or script does not put the retry panel over a page that loaded. */
    @Test
    fun subResourceErrorDoesNotFailThePage() {
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).get()
        val client = WebPageActivityClient(activity)
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/logo.png")
            // isForMainFrame returning false marks this request as a sub-resource, the case that
            // must not flag the page.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        client.onReceivedError(null, image, null)
        client.onPageFinished(null, "https://" + DefaultHosts.defaultHosts.first() + "/help")

        assertFalse(activity.hasError.value!!)
    }
}
