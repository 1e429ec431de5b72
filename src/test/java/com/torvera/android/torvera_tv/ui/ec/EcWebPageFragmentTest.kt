/*
 * Opens the EC web page activity through ActivityRouter with a loopback URL, finds the data
 * binding of the fragment in fragment_container, and steps through the load states by calling the
 * WebView's client by hand. After start, the URL is loaded, the progress bar is visible and the
 * retry row is hidden. A main-frame error followed by onPageFinished hides the progress bar and
 * the WebView and shows the retry row. Pressing retry loads the same URL again with progress
 * shown.
 */
package com.torvera.android.torvera_tv.ui.ec

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding3.RetryWebViewBinding
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The EC web page, opened through the router, shows progress while the product page loads; a failed load
 * shows the retry row, whose button loads the page again.
 */
@RunWith(RobolectricTestRunner::class)
class EcWebPageFragmentTest {

    @Test
    fun failedPageShowsTheRetryRowWhichLoadsItAgain() {
        ShadowChoreographer.setPaused(true) // the page's progress animates forever
        // No real response is awaited. The failure below is delivered by calling the client
        // directly.
        val url = "http://127.0.0.1:9/web/ec_product_rules/1"
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        val destination = ActivityRouter(app).resolve(NavigationParams.EcWebPageActivityParams(url)) {} as NavDestination.ActivityDestination
        val activity = Robolectric.buildActivity(EcWebPageActivity::class.java, destination.intent).setup().get()
        // Idling runs the activity's pending work so the fragment and its view exist before the
        // binding lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // getBinding returns the binding already attached to the fragment's root view. The
        // non-null assertion fails if that root was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<RetryWebViewBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!
        binding.executePendingBindings()
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE to View.GONE, binding.progressBar.visibility to binding.retryButton.root.visibility)

        val client = shadowOf(binding.webView).webViewClient
        // The request reports the main frame, as a failure of the page itself would.
        client.onReceivedError(binding.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        // onPageFinished follows the error as it does in a WebView, so the state checked next is
        // the one that holds once loading has ended.
        client.onPageFinished(binding.webView, url)
        binding.executePendingBindings()
        assertEquals(View.GONE to View.VISIBLE, binding.progressBar.visibility to binding.retryButton.root.visibility)
        assertEquals(View.GONE, binding.webView.visibility)

        // The button sits inside an included layout and is reached through the retryButton
        // binding.
        binding.retryButton.button.performClick()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE to View.GONE, binding.progressBar.visibility to binding.retryButton.root.visibility)
        // Retry reloads the same URL, not a different one.
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
    }
}
