/*
 * Reports the outcome of each WebView load to WebPageActivity and keeps navigation to other hosts
 * out of the WebView. Errors from either onReceivedError overload set hasError. onPageFinished
 * then publishes isLoading false and the error flag to the activity's LiveData, and resets the
 * flag for the next load. Both shouldOverrideUrlLoading overloads apply one rule: a host in
 * DefaultHosts.defaultHosts loads in place, and any other URL is handed to an ACTION_VIEW intent.
 * The request-based overloads serve newer API levels and the older ones serve earlier releases.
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
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity

class WebPageActivityClient(
    private val activity: WebPageActivity
) : WebViewClient() {

    /**
     * Set by any main-frame error during a load and reset once the page finishes, so each load
     * reports its own errors.
     */
    private var hasError = false

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.isLoading.value = false
        activity.hasError.value = hasError
        hasError = false
    }

    /**
     * This older overload carries no main-frame information, so every error it reports marks the
     * load as failed.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        hasError = true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when {
            // Returning false lets the WebView load the URL itself.
            DefaultHosts.defaultHosts.contains(request?.url?.host) -> false
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                return try {
                    // Both branches return true, so the WebView never loads a non-default host; if
                    // no app can open the intent, the click does nothing.
                    activity.startActivity(intent).let { true }
                } catch (e: ActivityNotFoundException) {
                    true
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        // Errors in subresources such as images or scripts are ignored, so they do not mark the
        // page as failed.
        if (request?.isForMainFrame == true) hasError = true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            // A null url is parsed as an empty string, so the check and the intent never see null.
            DefaultHosts.defaultHosts.contains(Uri.parse(url.orEmpty()).host) -> false
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
                return try {
                    activity.startActivity(intent).let { true }
                } catch (e: ActivityNotFoundException) {
                    true
                }
            }
        }
    }
}
