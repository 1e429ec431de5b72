/*
 * Shows a login page in a Compose WebView and intercepts every navigation. An app-scheme callback
 * URL ends the flow with either an OK result carrying the key query value or a cancel result.
 * Hosts outside the allowed list go to the handler, and other URLs load normally. Each created
 * WebView first has its cookies and cache cleared, its user agent extended and JavaScript turned
 * on.
 */
package app.login.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hosts.ExtendedHosts
import app.ui.applyDefaults
import app.useragent.UserAgent
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/** WebView class for Twitter Login */
object TwitterLoginWebView {
    @Composable
    fun renderWebLogin(
        url: String,
        setResult: (Int, Intent?) -> Unit,
        handleExcludeUrl: (Uri?) -> Unit,
        terminate: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val state = rememberWebViewState(url)
        val client = object : AccompanistWebViewClient() {
            fun handleUri(uri: Uri?): Boolean {
                return if (uri?.scheme == "example-app" && uri.host == "sign_in_with_twitter") {
                    if (uri.pathSegments.last() == "login") {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                "EXTRA_REQUEST_TWITTER_LOGIN_KEY",
                                uri.getQueryParameter("key")
                            )
                        )
                    } else {
                        setResult(
                            Activity.RESULT_CANCELED,
                            null
                        )
                    }
                    // The flow ends after either result, and returning true keeps the WebView from
                    // loading the callback URL.
                    terminate()
                    true
                } else if (!ExtendedHosts.allowedHosts.contains(uri?.host)) {
                    // Hosts outside the list are handed over instead of being loaded here.
                    handleExcludeUrl(uri)
                    true
                } else {
                    // False lets the WebView load allowed hosts itself.
                    false
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The older string overload parses the URL and uses the same decision as the
                // request overload.
                return handleUri(Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return handleUri(request?.url)
            }
        }
        Column(modifier = modifier) {
            WebView(
                state = state,
                modifier = Modifier.applyDefaults().fillMaxSize(),
                onCreated = { webView -> initialize(webView) },
                client = client
            )
        }
    }

    /**
     * Cookies are removed and flushed and the cache cleared, so each login starts without a prior
     * session.
     */
    private fun initialize(webView: WebView) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        // The default user agent string is passed to UserAgent.buildUserAgent, and its result
        // replaces it.
        webView.settings.userAgentString = UserAgent.buildUserAgent(
            webView.settings.userAgentString
        )
        webView.settings.javaScriptEnabled = true
        webView.clearCache(true)
    }
}
