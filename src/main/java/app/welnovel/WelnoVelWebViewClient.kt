/*
 * Keeps the reservation WebView on allowed hosts and sets the screen's title and loading state
 * after each page. Navigation to a host in neither WebsiteHosts nor DefaultHosts is cancelled and
 * passed to handleUri, which either finishes the activity or opens the URL in the browser
 * destination. Errors seen during a load are kept in hasLoadError until onPageFinished copies and
 * resets them.
 */
package app.welnovel

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.hosts.DefaultHosts
import app.hosts.WebsiteHosts
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity

class WelnoVelWebViewClient(val activity: WelnoVelReservationActivity) :
    WebViewClient() {

    /**
     * Set by a main-frame error from either onReceivedError overload and cleared in onPageFinished, so it covers one page
     * load.
     */
    var hasLoadError = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val host = request?.url?.host
        if (host !in WebsiteHosts.websiteHosts && request?.url?.host !in DefaultHosts.defaultHosts) {
            handleUri(request?.url)
            return true
        }
        return false
    }

    /**
     * This overload takes the URL as a string. A null URL is parsed as empty, which has no host,
     * so it is treated as external and passed to handleUri.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url ?: "")
        if (uri?.host !in WebsiteHosts.websiteHosts && uri?.host !in DefaultHosts.defaultHosts) {
            handleUri(uri)
            return true
        }
        return false
    }

    fun handleUri(uri: Uri?) {
        // The app link closes the reservation screen; any other URL opens in the browser destination.
        if (uri?.toString() == "https://links.example/app") {
            activity.finish()
        } else {
            ContextUtils.navigator(activity).navigate(
                activity.destinationResolver!!.resolve(
                    NavigationParams.BrowserParams(uri!!.toString()), NoOpNavOptionsBuilder)
            )
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) hasLoadError = true
    }

    /**
     * This overload reports no frame, so any error counts.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        hasLoadError = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.webViewVisible.value = false
        val uri = Uri.parse(url ?: "")
        // The first matching case wins, and the checkout host is tested before any path:
        // /payment/confirm/7 gives payment_confirm_title, and an unmatched path gives
        // payment_title.
        activity.setTitle(
            when {
                uri.host == "checkout.stripe.com" -> R.string.stripe_checkout_title
                (uri.path?:"").run { startsWith("/payment/new") } -> R.string.payment_new_title
                (uri.path?:"").run { startsWith("/payment/confirm") } -> R.string.payment_confirm_title
                (uri.path?:"").run { startsWith("/auth/purchase/success") } -> R.string.payment_success_title
                (uri.path?:"").run { startsWith("/auth/purchase/failure") } -> R.string.payment_failure_title
                else -> R.string.payment_title
            }
        )
        activity.loading.value = hasLoadError
        // Resetting the flag lets the next load start clean.
        hasLoadError = false
    }
}
