/*
 * Shows a single web page inside a data-bound layout and exposes loading and error state as
 * LiveData for that layout. The start URL and error title come from NavigationParams in the
 * fragment arguments. Before loading, cookies and cache are cleared, the user agent is extended,
 * and a WebClient is attached so that its callbacks update isLoading and hasError.
 */
package app.webview2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.binding3.AbstractWebBinding
import app.deeplink.NavigationParams
import app.useragent.UserAgent

class WebFragment : Fragment() {

    private lateinit var binding: AbstractWebBinding

    /**
     * Resolved on first use; a missing "KEY_ARGUMENTS" entry throws IllegalStateException, and the
     * later casts throw ClassCastException for any other NavigationParams subtype.
     */
    private val args: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    @JvmField val hasError = MutableLiveData<Boolean>()
    @JvmField val isLoading = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractWebBinding.inflate(
            inflater,
            container,
            false
        )
        binding.apply {
            // Binding to the view lifecycle lets LiveData updates stop when the view is destroyed,
            // even though the fragment itself may outlive it.
            lifecycleOwner = viewLifecycleOwner
            model = this@WebFragment
        }
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.mErrorView.setTitle((args as NavigationParams.SingleWebPageParams).title)

        // Cookies are removed and flushed to storage before the first load so that the page starts
        // with no stored session.
        CookieManager.getInstance()
            .removeAllCookies(null)

        CookieManager.getInstance().flush()

        binding.mWebView.settings.userAgentString = UserAgent
            .buildUserAgent(binding.mWebView.settings.userAgentString)

        binding.mWebView.clearCache(true)
        binding.mWebView.settings.allowFileAccess = false
        binding.mWebView.settings.javaScriptEnabled = true

        // The client must be attached before loadStartUrl, or the first load's start, finish and
        // error callbacks would be missed.
        binding.mWebView.webViewClient = WebClient(this)
        loadStartUrl()
    }

    fun loadStartUrl() {
        val url = (args as NavigationParams.SingleWebPageParams).url
        binding.mWebView.loadUrl(url)
        // Clears any earlier error and shows loading at once, before WebClient reports
        // onPageStarted.
        hasError.value = false
        isLoading.value = true
    }

}
