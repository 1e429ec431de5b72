/*
 * Decides where each WebView navigation goes. Hosts in DefaultHosts.defaultHosts stay inside the
 * WebView, while every other host is opened through an ACTION_VIEW intent and blocked in the
 * WebView. Main-frame load errors are collected in pageError and copied to the fragment's hasError
 * when the page finishes. Reaching the drop-completed path refreshes the session, clears the user
 * cache, then fires the view model's logoutEvent.
 */
package app.dropuser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import app.hosts.DefaultHosts
import kotlinx.coroutines.launch
import timber.log.Timber

class DropWebViewClient(private val fragment: DropUserWebPageFragment) : WebViewClient() {

    /**
     * Set by either error callback for the main frame during a load. It is reported and reset in
     * onPageFinished.
     */
    private var pageError: Boolean = false

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url is parsed as an empty string instead of failing.
        val uri = Uri.parse(url ?: "")
        if (uri.host in DefaultHosts.defaultHosts) {
            onDropCompleted(uri)
            // Returning false lets the WebView load the page itself.
            return false
        } else {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // If no app can open the link, it is only logged, and the WebView navigation is
                // still cancelled.
                Timber.e(e)
            }
            return true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // This overload follows the same rules as the deprecated one, and a null request yields a
        // null host.
        return when (request?.url?.host) {
            in DefaultHosts.defaultHosts -> {
                onDropCompleted(request?.url)
                false
            }
            else -> {
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
                true
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.isLoading.value = false
        fragment.hasError.value = pageError
        // Resetting the flag means the next load starts clean. For example, a main-frame error
        // followed by this callback sets hasError to true, and pageError returns to false.
        pageError = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Subresource errors are ignored here, but the deprecated overload below sets the flag for
        // every error it receives.
        if (request?.isForMainFrame == true) pageError = true
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        pageError = true
    }

    // Reaching the drop-completed page signs the user out
    private fun onDropCompleted(uri: Uri?) {
        // Only this exact path counts, so other pages on the default hosts just load normally.
        if (uri?.path == "/user/drop_completed") {
            fragment.viewModel.apply {
                viewModelScope.launch {
                    // The steps run in order. If refreshSession throws, the cache is not cleared
                    // and logoutEvent does not fire, and the failure is only logged.
                    runCatching {
                        userRepository.refreshSession()
                        firebaseUserRepository.clearUserCache()
                        // This wakes the fragment's observer, which navigates to the stop
                        // destination and shows the removal toast.
                        logoutEvent.value = Unit
                    }.onFailure {
                        Timber.e(it)
                    }
                }
            }
        }
    }
}
