/*
 * Shows the special-talk application instructions in a WebView and lets the user go on to the
 * comment form. onViewCreated wires the binding and toolbar, then installs a WebViewClient and
 * loads the page. Pages on hosts in WebPageHosts.allowedHosts() stay in the WebView, and links to
 * any other host go to an external app. The page load feeds two LiveData flags: loadAboutPage
 * raises loading and clears error, and onPageFinished lowers loading and reports any main-frame
 * failure. openCommentScreen logs the tap and pushes the comment fragment, passing on the ids from
 * the arguments.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.common.EndpointResolver
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.web_page.WebPageHosts
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.core.util.web.UserAgentFormatter
import com.torvera.android.torvera_tv.databinding.LiveSpecialTalkApplicationBinding
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LiveBaseFragment::class)
class LiveSpecialTalkApplicationFragment : Hilt_LiveSpecialTalkApplicationFragment() {

    private lateinit var binding: LiveSpecialTalkApplicationBinding

    /**
     * Read lazily from the bundle that create builds, so create and navArgs share the same key
     * layout.
     */
    private val args: LiveSpecialTalkApplicationArgs by navArgs()

    /**
     * Set by loadAboutPage and onPageFinished, and exposed through public accessors because
     * setFragment(this) hands this fragment to the binding.
     */
    private val loading = MutableLiveData<Boolean>(false)
    fun loadingState(): MutableLiveData<Boolean> = loading

    private val error = MutableLiveData<Boolean>(false)
    fun errorState(): MutableLiveData<Boolean> = error

    @Inject
    lateinit var endpointResolver: EndpointResolver

    companion object {
        /**
         * The generated Args class builds the bundle, so its keys match what navArgs parses back;
         * the argument order is requestKey, episodeId, specialTalkCallId.
         */
        fun create(requestKey: String, episodeId: Int, specialTalkCallId: Int) =
            LiveSpecialTalkApplicationFragment().apply {
                arguments = LiveSpecialTalkApplicationArgs(
                    requestKey, episodeId, specialTalkCallId
                ).toBundle()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveSpecialTalkApplicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the binding starts observing the LiveData flags, so updates reach the view
        // only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        (activity as? ToolbarHost)?.let { it.setupToolbar(binding.toolbar, getString(R.string.common_live_special_talk_how_to_apply)) }

        setupWebView()
    }

    private fun setupWebView() = binding.webView.run {
        settings.userAgentString = UserAgentFormatter.format(binding.webView.settings.userAgentString)
        webViewClient = object : WebViewClient() {

            // Records a failure between the start of a load and its onPageFinished.
            private var hasError = false

            private fun openExternal(uri: Uri?) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            // Hosts outside the allowed list are opened in an external app
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url ?: "")
                // Only the host is compared, not the scheme or path. Returning true drops the
                // navigation in the WebView after the link is handed to an external app.
                return if (uri.host !in WebPageHosts.allowedHosts()) {
                    openExternal(uri)
                    true
                } else {
                    false
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Applies the same host rule as the String overload, through the request-based
                // callback; a null request yields a null host.
                return if (request?.url?.host !in WebPageHosts.allowedHosts()) {
                    openExternal(request?.url)
                    true
                } else {
                    false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // loading
                loadingState().value = false
                errorState().value = hasError
                // Reset here so that one failed load does not mark the next successful load as
                // failed.
                hasError = false
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Subresource failures such as images or scripts are ignored, so the error view
                // appears only when the page itself fails.
                if (request?.isForMainFrame == true) hasError = true
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                hasError = true
            }
        }
        // Runs after the client is attached, so the first load already goes through these
        // callbacks.
        loadAboutPage()
    }

    /**
     * Can be called again to reload. It clears an earlier error and shows loading until
     * onPageFinished, which holds the final values.
     */
    fun loadAboutPage() {
        binding.webView.loadUrl(
            getString(
                R.string.common_live_special_talk_about_url,
                endpointResolver.baseUrl()
            )
        )

        // loading
        error.value = false
        loading.value = true
    }

    fun openCommentScreen() {
        Puree.send(PureeLogs2.tapApplyComment(args.episodeId))
        LiveSpecialTalkApplicationCommentFragment.newInstance(args.requestKey, args.specialTalkCallId, args.episodeId).let {
            // Replacing android.R.id.content covers the activity's whole content area.
            // addToBackStack lets Back return here, with the last two animations played on that
            // pop.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(android.R.id.content, it)
                .addToBackStack(null)
                .commit()
        }
    }
}
