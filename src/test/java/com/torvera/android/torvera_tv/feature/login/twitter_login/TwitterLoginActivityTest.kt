package com.torvera.android.torvera_tv.feature.login.twitter_login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Twitter sign-in screen, started through its ResultContract, shows the sign-in page in its web
 * view; when the page redirects to the app's login URL, the screen ends and hands the key back.
 */
@RunWith(RobolectricTestRunner::class)
class TwitterLoginActivityTest {

    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    @Test
    fun loginRedirectReturnsTheKeyToTheCaller() {
        val contract = TwitterLoginActivity.ResultContract()
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext<Context>(), Unit)
        val activity = Robolectric.buildActivity(TwitterLoginActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val webView = activity.window.decorView.findWebView()!!
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "example-app://sign_in_with_twitter/login?key=twitter-key-1")

        assertTrue(activity.isFinishing)
        assertEquals("twitter-key-1", contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
