package com.torvera.android.torvera_tv.ui.ec

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.deeplink.NavigationParams
import app.useragent.UserAgent

/**
 * Written (the EC web page that EcWebPageActivity shows for NavigationParams.EcWebPageParams exists nowhere; its
 * binding, app/binding3/RetryWebViewBinding, is outside): loads the product's page in a WebView with the app's
 * user agent.
 */
class EcWebPageFragment : Fragment() {

    private val params: NavigationParams.EcWebPageParams by lazy {
        arguments?.getParcelable<NavigationParams.EcWebPageParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.userAgentString = UserAgent.buildUserAgent(settings.userAgentString)
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(params.ecUrl)
        }
}
