/*
 * Shows a reservation prepayment page in a WebView whose address is fetched by the view model.
 * onCreate binds the layout to this activity, registers observers for the view model's url and
 * errorMessage, wipes cookies and cache, configures the WebView and only then asks the view model
 * to fetch the address for the reservation id from the intent. When url emits, loadPrepaymentUrl
 * loads it and flips the loading and webViewVisible LiveData that the layout reads through
 * binding.activity.
 */
package com.torvera.android.torvera_tv.fortune_cookie_reservation

import android.os.Bundle
import android.webkit.CookieManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.torvera.android.torvera_tv.R
import com.torvera.puree.Puree
import app.common.showAlertDialogForActivity
import app.fortune.databinding.WelnoVelReservationBinding
import app.welnovel.WelnoVelReservationViewModel
import app.welnovel.WelnoVelWebViewClient
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import timber.log.Timber
import app.analytics2.MainTrackingEvent
import app.useragent.UserAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class WelnoVelReservationActivity : Hilt_WelnoVelReservationActivity() {
    @set:Inject
    var destinationResolver: DestinationResolver? = null

    val viewModel by viewModels<WelnoVelReservationViewModel>()
    /**
     * Read lazily on first use, which is the fetch call at the end of onCreate; a missing extra
     * throws IllegalStateException and ends the activity there.
     */
    val reservationArgs: NavigationParams.WelnoVelReservationParams by lazy {
        intent.extras?.getParcelable<NavigationParams.WelnoVelReservationParams>(
            "KEY_ARGUMENTS"
        ) ?: error("Activity must have extra.")
    }

    lateinit var binding: WelnoVelReservationBinding

    /**
     * Both values are set only in loadPrepaymentUrl; the layout reads them through
     * binding.activity.
     */
    val loading = MutableLiveData<Boolean>()
    val webViewVisible = MutableLiveData<Boolean>()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // Lets the content draw behind the system bars, so the layout must handle the insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding =
            DataBindingUtil.setContentView(this, R.layout.fortune_cookie_reservation)
        // Without a lifecycle owner, LiveData used in the binding expressions would not refresh
        // the views.
        binding.lifecycleOwner = this
        binding.activity = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.url.observe(this) { url ->
            Timber.d("prepayment url: $url")
            // The emitted value is only logged; loadPrepaymentUrl reads the same value back from
            // the view model.
            loadPrepaymentUrl()
        }

        viewModel.errorMessage.observe(this) { message ->
            showAlertDialogForActivity(
                title = getString(R.string.alert_dialog_title_default),
                message = getString(message),
                positiveButton = getString(R.string.alert_dialog_default_ok),
            )
        }

        // Start the web view from a clean session
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        // Builds the new user agent from the WebView's default string rather than replacing it
        // outright.
        binding.webView.settings.userAgentString =
            UserAgent.buildUserAgent(binding.webView.settings.userAgentString)
        binding.webView.clearCache(true)
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WelnoVelWebViewClient(this)

        viewModel.fetchPrepaymentUrl(reservationArgs.welnoVelReservationId)
    }

    fun loadPrepaymentUrl() {
        binding.webView.loadUrl(viewModel.url.value ?: "")

        loading.value = false
        webViewVisible.value = true
    }

    /**
     * Sends the close event before finishing, and returning true tells the framework that Up
     * navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        Puree.send(
            MainTrackingEvent(
                screen = MainTrackingEvent.MainEventScreen.FORTUNE_COOKIE_RESERVATION,
                action = MainTrackingEvent.MainEventAction.CLOSE
            )
        )
        finish()
        return true
    }
}
