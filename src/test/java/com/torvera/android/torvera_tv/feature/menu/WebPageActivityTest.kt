package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf

/** An in-app web page keeps its allowed hosts in the WebView and hands any other host to the browser. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {
    @Test
    fun allowedHostStaysInsideOtherHostOpensBrowser() {
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).get()
        val client = WebPageActivityClient(activity)
        val allowed = "https://" + DefaultHosts.defaultHosts.first() + "/help"

        assertFalse(client.shouldOverrideUrlLoading(null, allowed))
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(null, "https://elsewhere.example/page"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://elsewhere.example/page"), started.action to started.data)
    }
}
