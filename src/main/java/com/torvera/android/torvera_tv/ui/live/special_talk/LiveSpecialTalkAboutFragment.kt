/*
 * Shows an about page in a WebView whose URL comes from a string resource formatted with
 * endpointResolver.baseUrl(). The layout is bound to the fragment itself and reads isLoading and
 * hasError. loadAboutPage raises these flags, and onPageFinished settles them from the errors
 * gathered during that load. Links to hosts outside WebPageHosts.allowedHosts() leave the WebView
 * through an ACTION_VIEW intent. The register action sends a fragment result to
 * parentFragmentManager under the caller's requestKey and pops the back stack.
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
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.web_page.WebPageHosts
import com.torvera.android.torvera_tv.core.util.web.UserAgentFormatter
import com.torvera.android.torvera_tv.databinding.FragmentLiveSpecialTalkAboutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(LiveBaseFragment::class)
class LiveSpecialTalkAboutFragment : Hilt_LiveSpecialTalkAboutFragment() {

    @Inject
    lateinit var endpointResolver: EndpointResolver

    private lateinit var binding: FragmentLiveSpecialTalkAboutBinding

    val isLoading = MutableLiveData(false)
    val hasError = MutableLiveData(false)

    /**
     * Any listener set on parentFragmentManager for this requestKey receives
     * is_show_register_gold_page = true.
     */
    private fun navigateToLanvaTiaPage() {
        parentFragmentManager
            .setFragmentResult(
                getArgs().requestKey,
                bundleOf(
                    "is_show_register_gold_page" to true
                )
            )
    }

    private fun setUpWebView() {
        binding.webView.settings.userAgentString =
            UserAgentFormatter.format(binding.webView.settings.userAgentString)

        binding.webView.webViewClient = object : WebViewClient() {

            // Gathers errors for the current load only; onPageFinished copies it into hasError and
            // resets it so the next load starts clean.
            private var pageHasError: Boolean = false

            private fun openExternal(uri: Uri?) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                isLoading.value = false
                hasError.value = pageHasError
                pageHasError = false
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // The older overload marks any reported error, with no main-frame check.
                pageHasError = true
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only main-frame failures count, so a broken image or script still leaves the
                // page shown as loaded.
                if (request?.isForMainFrame == true) pageHasError = true
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val target = Uri.parse(url ?: "")
                // Returning false lets the WebView load an allowed host itself; true cancels the
                // load after handing the URI to another app.
                return if (WebPageHosts.allowedHosts().contains(target?.host)) false
                else {
                    openExternal(target)
                    true
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Same host rule for newer API levels, reading the URL from the request.
                return if (WebPageHosts.allowedHosts().contains(request?.url?.host)) false
                else {
                    openExternal(request?.url)
                    true
                }
            }
        }
        // Loaded after the client is set, so the first load already goes through these callbacks.
        loadAboutPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveSpecialTalkAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setIsLanvaTia(getArgs().isLanvaTia)
        binding.setFragment(this)
        // Needed so the LiveData fields bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        (requireActivity() as? ToolbarHost)?.setupToolbar(
            binding.toolbar,
            getString(R.string.common_live_special_talk_how_to_apply)
        )
        setUpWebView()
    }

    fun loadAboutPage() {
        binding.webView.loadUrl(
            getString(
                R.string.common_live_special_talk_about_url,
                endpointResolver.baseUrl()
            )
        )
        // Flags are reset after loadUrl, clearing any earlier error state; being public, this also
        // serves to reload the page.
        hasError.value = false
        isLoading.value = true
    }

    fun onRegisterClicked() {
        // The result is set before popping, so it is waiting when the previous screen comes back.
        navigateToLanvaTiaPage()
        parentFragmentManager.popBackStack()
    }

    companion object Factory {

        /**
         * Builds the arguments through the generated Args class, so navArgs reads them the same
         * way as navigation-supplied ones.
         */
        fun create(isLanvaTia: Boolean, requestKey: String): LiveSpecialTalkAboutFragment {
            val fragment = LiveSpecialTalkAboutFragment()
            fragment.arguments = (
                LiveSpecialTalkAboutFragmentArgs(
                    requestKey,
                    isLanvaTia
                ).toBundle()
            )
            return fragment
        }
    }

    private val navArgs: LiveSpecialTalkAboutFragmentArgs by navArgs()

    private fun getArgs() = navArgs
}
