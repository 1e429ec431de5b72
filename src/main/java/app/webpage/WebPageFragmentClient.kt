/*
 * Reports the outcome of each WebView load to WebPageFragment through its loadingState and
 * errorState. Either onReceivedError overload sets hasError, and onPageFinished copies it to
 * errorState and then resets it. The two shouldOverrideUrlLoading overloads keep hosts listed in
 * DefaultHosts.defaultHosts in the WebView. Any other URL goes to an ACTION_VIEW intent started
 * from the fragment. The request-based overloads serve newer API levels and the URL-string ones
 * serve earlier releases.
 */
package app.webpage

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.hosts.DefaultHosts

class WebPageFragmentClient(
    private val fragment: WebPageFragment
) : WebViewClient() {

    /**
     * Set by any main-frame error during a load and reset in onPageFinished, so each load reports
     * its own errors.
     */
    private var hasError = false

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.loadingState.value = false
        fragment.errorState.value = hasError
        hasError = false
    }

    /**
     * The older overload cannot tell main-frame errors from subresource errors, so every error
     * counts.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        hasError = true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when {
            // Returning false keeps the navigation inside the WebView.
            DefaultHosts.defaultHosts.contains(request?.url?.host) -> false
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                return try {
                    // The result is true even when no activity can open the intent, so that link
                    // is dropped rather than loaded in the WebView.
                    fragment.startActivity(intent).let { true }
                } catch (e: ActivityNotFoundException) {
                    true
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        // Only main-frame failures count, so a missing image or script does not show the error
        // state.
        if (request?.isForMainFrame == true) hasError = true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            // A null url is parsed as an empty string rather than passed on as null.
            DefaultHosts.defaultHosts.contains(Uri.parse(url.orEmpty()).host) -> false
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
                return try {
                    fragment.startActivity(intent).let { true }
                } catch (e: ActivityNotFoundException) {
                    true
                }
            }
        }
    }
}
