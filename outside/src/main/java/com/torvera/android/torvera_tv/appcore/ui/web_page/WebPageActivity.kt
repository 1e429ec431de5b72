/*
 * Shows a titled web page in a WebView under a toolbar with an Up button, and exposes loading and
 * error state as LiveData to the data-binding layout. The title, URL and screen-stay log view come
 * from intent extras set by newIntent. onCreate binds the layout, installs the WebView client,
 * starts the first load, and then attaches a ScreenStayTimer whose callback sends a ScreenStayLog
 * through Puree. Links to hosts outside WebPageHosts.allowedHosts() are handed to an external app.
 * Errors seen during a load are collected in the client and published when the page finishes.
 */
package com.torvera.android.torvera_tv.appcore.ui.web_page

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.appcore.databinding.ActivityWebPageBinding
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.web.UserAgentFormatter
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.puree.Puree

class WebPageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebPageBinding

    private val url: String by lazy {
        // Read on first access, which is loadPage during onCreate; a missing extra throws rather
        // than loading nothing.
        intent.getStringExtra(EXTRA_URL) ?: throw IllegalArgumentException("$EXTRA_URL is not set")
    }
    private val pageTitle: String by lazy {
        intent.getStringExtra(EXTRA_TITLE) ?: throw IllegalArgumentException("${EXTRA_TITLE} is not set")
    }
    private val logView: ScreenStayLog.View by lazy {
        // A missing extra makes this cast fail on first access in onCreate.
        intent.getSerializableExtra(EXTRA_LOG_VIEW) as ScreenStayLog.View
    }

    /**
     * Public so the layout can reach them through binding.activity. They are set to false and true
     * by loadPage, and updated again in onPageFinished.
     */
    val hasError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_page)
        // Without a lifecycle owner, LiveData used in binding expressions would not push updates
        // to the views.
        binding.lifecycleOwner = this
        binding.activity = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(pageTitle)

        setupWebView()

        // The timer's value `it` is sent paired with logView; logView.value is passed to the timer
        // along with the callback.
        lifecycle.addObserver(ScreenStayTimer({ Puree.send(ScreenStayLog(logView, it)) }, logView.value))
    }

    private fun setupWebView() {
        binding.webView.settings.let {
            // Replaces the WebView's default user agent with UserAgentFormatter's result computed
            // from it.
            it.userAgentString = UserAgentFormatter.format(it.userAgentString)
        }

        // Hosts outside the allowed list are handed to an external app
        binding.webView.webViewClient = object : WebViewClient() {
            // Set by either onReceivedError overload during a load, then published and cleared in
            // onPageFinished, so one load's error does not carry into the next.
            private var errorOccurred = false

            private fun openInBrowser(uri: Uri?) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
                // For example, a failed main-frame request sets errorOccurred to true, so this
                // finish reports hasError true and loading false.
                hasError.value = errorOccurred
                errorOccurred = false
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // The older callback has no request object, so every error it reports is counted.
                errorOccurred = true
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures count, so a failing image or script on an otherwise
                // loaded page does not flag an error.
                if (request?.isForMainFrame == true) {
                    errorOccurred = true
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL is parsed as an empty string, giving a Uri with no host.
                val uri = Uri.parse(url ?: "")
                // Returning true stops the WebView from loading the link after handing it out;
                // returning false lets the WebView load it in place.
                return if (!WebPageHosts.allowedHosts().contains(uri?.host)) {
                    openInBrowser(uri)
                    true
                } else {
                    false
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Same host check as the older overload, but it reads the host straight from the
                // request URL.
                return if (!WebPageHosts.allowedHosts().contains(request?.url?.host)) {
                    openInBrowser(request?.url)
                    true
                } else {
                    false
                }
            }
        }

        loadPage()
    }

    /**
     * Starts the load and then resets the state to no error and loading. The WebView loads
     * asynchronously, so onPageFinished runs later and overwrites both values.
     */
    fun loadPage() {
        binding.webView.loadUrl(url)

        hasError.value = false
        loading.value = true
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_LOG_VIEW = "log_view"

        /**
         * Packs the three extras that the lazy properties require; omitting any of them makes the
         * activity fail in onCreate.
         */
        fun newIntent(
            context: Context,
            title: String,
            url: String,
            logView: ScreenStayLog.View
        ): Intent {
            return Intent(context, WebPageActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_LOG_VIEW, logView)
        }
    }
}
