/*
 * Displays one web page in a WebView under a toolbar with an up arrow. The URL, the title and the
 * stay-log screen all come from parameters passed in the intent extras. hasError and isLoading are
 * LiveData bound into the layout; loadPage resets them at each load, and the WebView client is
 * given this activity. A lifecycle observer sends a screen-stay log.
 */
package com.torvera.android.torvera_tv.ui.web_page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.analytics2.ScreenStayTimer
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree
import app.binding3.WebPageBinding
import app.deeplink.NavigationParams
import app.useragent.UserAgent
import app.webpage.WebPageActivityClient

class WebPageActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The up arrow closes the activity instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Its first access is title in onCreate, so a launch without the KEY_ARGUMENTS extra fails
     * immediately with IllegalStateException.
     */
    private val args: NavigationParams.WebPageActivityParams by lazy {
        intent.extras?.getParcelable<NavigationParams.WebPageActivityParams>(
            "KEY_ARGUMENTS"
        ) ?: throw IllegalStateException("Activity must have extra.")
    }

    lateinit var binding: WebPageBinding

    val hasError = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content draws behind the system bars, so the layout must handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_page)
        binding.lifecycleOwner = this
        binding.activity = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = args.title

        // Builds on the WebView's default user agent rather than replacing it.
        binding.webView.settings.userAgentString = UserAgent.buildUserAgent(binding.webView.settings.userAgentString)

        binding.webView.webViewClient = WebPageActivityClient(this)

        // Called after the client is set, so the client receives this load's callbacks.
        loadPage()

        // The callback ignores its argument; the timer is tied to this activity through the
        // lifecycle observer.
        val stayEvent = ScreenStayTimer(
            { _ ->
                Puree.send(ScreenStayLog(args.view))
            },
            args.view.label
        )
        lifecycle.addObserver(stayEvent)
    }

    /**
     * Public, so holders of the activity reference, such as the binding, can reload the page.
     * loadUrl is asynchronous, so the flags are set before any client callback can arrive.
     */
    fun loadPage() {
        binding.webView.loadUrl(args.pageUrl)
        hasError.value = false
        isLoading.value = true
    }
}
