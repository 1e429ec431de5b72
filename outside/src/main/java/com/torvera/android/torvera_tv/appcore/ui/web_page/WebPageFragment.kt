/*
 * Shows the web page whose URL comes from the navigation arguments, and exposes its state as
 * LiveData for the data-bound layout. onViewCreated sets up the binding, toolbar and stay timer.
 * It then calls setupWebView, which installs the client and calls loadWebPage, so binding must
 * already be inflated. Links whose host is in WebPageHosts.allowedHosts() load in place, and other
 * links go to an external app. The client records main-frame errors during a load and reports them
 * when the page finishes.
 */
package com.torvera.android.torvera_tv.appcore.ui.web_page

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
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

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgsLazy

import com.torvera.android.torvera_tv.appcore.databinding.FragmentWebPageBinding
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.useragent.UserAgentFormatter
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.puree.Puree

class WebPageFragment : Fragment() {

    private lateinit var binding: FragmentWebPageBinding

    /**
     * Reads WebPageArgs from the arguments bundle the first time args is used; a fragment without
     * arguments fails here with IllegalStateException, which newInstance avoids.
     */
    private val argsLazy = NavArgsLazy(WebPageArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val args get() = argsLazy.value

    val hasError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        (requireActivity() as? ToolbarHost)?.setupToolbar(
            binding.toolbar,
            args.title,
        )

        setupWebView()

        // The timer's callback forwards the value it receives as the stay duration, tagged with
        // the screen from the arguments.
        viewLifecycleOwner.lifecycle.addObserver(
            ScreenStayTimer(
                { Puree.send(ScreenStayLog(args.screenStayView, it)) },
                args.screenStayView.value
            )
        )
    }

    private fun setupWebView() {
        // Set before the first loadUrl so that request already carries the formatted agent.
        binding.webView.settings.userAgentString = UserAgentFormatter.format(binding.webView.settings.userAgentString)

        binding.webView.webViewClient = object : WebViewClient() {
            // Shared by the error callbacks and onPageFinished, and cleared after each finish so a
            // failure on one load does not mark the next.
            private var error = false

            override fun onPageFinished(view: WebView?, url: String?) {
                loading.n(false)
                hasError.n(error)
                error = false
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                error = true
            }

            // Returning false keeps an allowed host inside the WebView; true means the link was
            // handed off and the WebView stays where it is.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url ?: "")
                return if (uri?.host in WebPageHosts.allowedHosts()) {
                    false
                } else {
                    openExternal(uri)
                    true
                }
            }

            // API 23 以上
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, failure: WebResourceError?) {
                // Subresource failures, such as a missing image, are ignored; only a failed main
                // document counts.
                if (request?.isForMainFrame == true) {
                    error = true
                }
            }

            // API 24 以上
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return if (request?.url?.host in WebPageHosts.allowedHosts()) {
                    false
                } else {
                    openExternal(request?.url)
                    true
                }
            }

            // Since the caller has already returned true, the WebView stays on its current page
            // even when no app is found.
            private fun openExternal(uri: Uri?) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this URI.
                }
            }
        }

        loadWebPage()
    }

    fun loadWebPage() {
        // The flags are updated after the load starts, and onPageFinished later sets them again.
        // For example, if the main frame fails, error becomes true and the finish passes true to
        // hasError.
        binding.webView.loadUrl(args.url)
        hasError.n(false)
        loading.n(true)
    }

    companion object {
        fun newInstance(args: WebPageArgs) = WebPageFragment().apply {
            arguments = args.toBundle()
        }
    }
}
