package com.torvera.android.torvera_tv.ui.ec

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding3.RetryWebViewBinding
import app.deeplink.NavigationParams
import app.useragent.UserAgent
import com.torvera.android.torvera_tv.R
import retry.RetryViewModel

/**
 * The EC web page that EcWebPageActivity shows for NavigationParams.EcWebPageParams: loads
 * the product's page in the web view of its binding, RetryWebViewBinding, with the app's user agent; the binding
 * shows progress while the page loads and the retry row when it fails.
 */
class EcWebPageFragment : Fragment() {

    private val params: NavigationParams.EcWebPageParams by lazy {
        arguments?.getParcelable<NavigationParams.EcWebPageParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    private lateinit var binding: RetryWebViewBinding
    private val viewModel = RetryViewModel { binding.webView.loadUrl(params.ecUrl) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_web_page, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.webView.settings.userAgentString = UserAgent.buildUserAgent(binding.webView.settings.userAgentString)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                viewModel.isLoading.value = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) viewModel.hasError.value = true
            }
        }
        viewModel.retry()
        return binding.root
    }
}
