/*
 * Tracks page-load state for a WebFragment and decides which navigations stay inside the WebView.
 * Each load sets the fragment's isLoading on start and clears it on finish, then publishes any
 * error that was recorded in between. Links whose host is in DefaultHosts load in place; all
 * others, including URLs with no host, are handed to an ACTION_VIEW intent, and the WebView load
 * is cancelled.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.hosts.DefaultHosts
import timber.log.Timber

class WebClient(private val fragment: WebFragment) : WebViewClient() {

    /**
     * Accumulates errors during the current load and is reset after each onPageFinished so that a
     * later load starts clean.
     */
    private var hasError: Boolean = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        Timber.d("onPageStarted : $url")
        fragment.isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.isLoading.value = false
        fragment.hasError.value = hasError
        // Reset after publishing, so one failed page does not mark the next as failed.
        hasError = false
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        hasError = true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Subresource failures such as images or scripts are ignored; only a main-frame failure
        // sets the error.
        if (request?.isForMainFrame == true) hasError = true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val uri = Uri.parse(url ?: "")
        val host = uri?.host
        // Returning true cancels the in-WebView load because handleUri opens the link externally.
        return if (host == null || !DefaultHosts.defaultHosts.contains(host)) {
            handleUri(uri)
            true
        } else {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri: Uri? = request?.url
        val host = uri?.host
        return if (host == null || !DefaultHosts.defaultHosts.contains(host)) {
            handleUri(request?.url)
            true
        } else {
            false
        }
    }

    private fun handleUri(uri: Uri?) {
        Timber.d("handle URL : $uri")
        // If no app can handle the intent, the exception is only logged and the navigation is
        // dropped.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
