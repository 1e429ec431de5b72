/*
 * Lets the payment page load in place only for hosts in the website or default host sets or
 * matching the staging pattern, and intercepts every other URL. For PayPay, an intercepted URL
 * terminates the screen and reopens the URL in a browser destination. Any other method triggers a
 * back press and hands the URL to an external app. Page start and finish drive the fragment's
 * loading live data. A main-frame error flag gathered during a load is published at finish and
 * then cleared.
 */
package app.webview

import timber.log.Timber
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.compat.ContextUtils
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.hosts.DefaultHosts
import app.hosts.WebsiteHosts
import app.live.PaymentMethod

class WebClient(private val fragment: WebViewFragment) : WebViewClient() {
    /**
     * Shared across loads: set by the error callbacks, read once in onPageFinished, then reset
     * there.
     */
    var hasError = false
    fun handleUrl(uri: Uri?): Boolean {
        var shouldOverride = false
        if (WebsiteHosts.websiteHosts.contains(uri?.host)
            || DefaultHosts.defaultHosts.contains(uri?.host)
            || WebViewFragment.STAGING_HOST_PATTERN.containsMatchIn(uri?.host ?: "")
        ) {
        } else {
            // Returning true stops the web view from loading the intercepted URL itself.
            shouldOverride =true

            // The cast throws ClassCastException if the fragment was opened with any params other
            // than EcPaymentParams.
            when (PaymentMethod.from((fragment.params as NavigationParams.EcPaymentParams).paymentMethodValue)) {
                PaymentMethod.PAYPAY -> {
                    // Both destinations are resolved before either navigation call runs.
                    val submitDest: NavDestination.TerminateDestination =
                        fragment.destinationFactory.resolve(NavigationParams.TerminateParams) {
                            route = "TerminateEcTransition"
                        } as NavDestination.TerminateDestination

                    val browserDest =
                        fragment.destinationFactory.resolve(
                            NavigationParams.BrowserParams(
                                uri.toString()
                            ), NoOpNavOptionsBuilder
                        )
                    ContextUtils.findNavigator(fragment).terminate(submitDest)
                    ContextUtils.findNavigator(fragment).navigate(browserDest)
                }
                else -> {
                    // Other methods press back, which asks whether to close this screen (the
                    // fragment's back callback), and open the URL externally, except the one app link.
                    fragment.requireActivity().onBackPressed()
                    if ("https://link.example/app" != uri?.toString()) {
                        // If no installed app can view the URI, the failure is only logged and the
                        // web view still skips the load.
                        try {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            Timber.w(e, "No activity for $uri")
                        }
                    }
                }
            }
        }
        return shouldOverride
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Publishes the error state gathered during this load together with the end of loading.
        fragment.loading.value = false
        fragment.hasError.value = hasError
        // reset the hasError flag
        hasError = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Timber.d("onPageStarted : $url")
        fragment.loading.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failures of subresources such as images are ignored; only a main-frame failure marks the
        // page as failed.
        if (request?.isForMainFrame == true) {
            hasError = true
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // This older overload carries no request, so every error it reports counts as a page
        // failure.
        hasError = true
    }

    /**
     * A null url is parsed from an empty string, so handleUrl still receives a Uri.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        handleUrl(Uri.parse(url ?: ""))

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrl(request?.url)
}
