/*
 * Shows the paid-subscription sign-up screen. A WebView loads a landing page built from the
 * NavigationParams extra, and buttons bound through data binding start the purchase, restore,
 * retry and terms actions. LanvaTiaViewModel drives the screen through LiveData:
 * purchaseInProgress blocks touches and the back button, error values become a dialog or a toast,
 * and completed purchases or restores are logged. Each step sends a RegisterSubscriptionLog event
 * through Puree with the referrer, episode and query parameters taken from the same extra.
 */
package com.torvera.android.torvera_tv.ui.register_gold

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.puree.Puree
import app.common.ConfigContainer
import app.common.showAlertDialogForActivity
import app.compat.ContextUtils
import app.binding3.AbstractLanvaTiaBinding
import dialog.DialogResultListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import lanvatia.BaseComponentActivity
import lanvatia.PurchaseClickHandler
import lanvatia.PurchaseSubscriptionAction
import lanvatia.LanvaTiaWebViewClient
import lanvatia.RestoreSubscriptionAction
import lanvatia.RetryLoginObserver
import lanvatia.SetResultAndFinish
import toast.ShowToastRunnable
import app.useragent.UserAgent

class LanvaTiaActivity : BaseComponentActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The older screens' start (the banners): [args] under the key the activity reads. */
        fun createIntent(context: Context, args: NavigationParams.LanvaTiaParams): Intent =
            Intent(context, LanvaTiaActivity::class.java).putExtra("KEY_ARGUMENTS", args)
    }

    @Inject
    lateinit var endpointResolver: ConfigContainer
    @Inject
    lateinit var destinationFactory: DestinationResolver
    val viewModel by viewModels<LanvaTiaViewModel>()
    /**
     * The extra is read lazily. If KEY_ARGUMENTS is missing, this throws IllegalStateException;
     * createIntent always puts it there.
     */
    val arguments by lazy {
        intent.extras?.getParcelable<NavigationParams.LanvaTiaParams>("KEY_ARGUMENTS") ?: error("Activity must have extra.")
    }
    lateinit var binding: AbstractLanvaTiaBinding

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * An episodeId of 0 is logged as null: 0 becomes null, while 42 stays 42.
     */
    fun logEvent(event: RegisterSubscriptionLog.Event) {
        val episodeId = if (arguments.episodeId != 0) arguments.episodeId else null
        val referrer = arguments.referrer
        val attributionParameters = arguments.queryParameters
        event.label
        referrer?.label
        Puree.send(RegisterSubscriptionLog(event, referrer, episodeId, attributionParameters))
    }

    /**
     * The in-progress flag is set before the coroutine starts, so the observer in onCreate makes
     * the window untouchable and onBackPressed ignores back at once. The flag is not cleared here.
     */
    fun clickRegister(view: View) {
        logEvent(RegisterSubscriptionLog.Event.TAP_PURCHASE_BUTTON)
        with(viewModel) {
            purchaseInProgress.value = true
            viewModelScope.launch { PurchaseSubscriptionAction(viewModel, this@LanvaTiaActivity).run() }
        }
    }

    /**
     * Follows the same pattern as clickRegister: log the tap, block input, then run the restore in
     * the viewModel's scope.
     */
    fun clickRestore(view: View) {
        logEvent(RegisterSubscriptionLog.Event.TAP_RESTORE_BUTTON)
        with(viewModel) {
            purchaseInProgress.value = true
            viewModelScope.launch { RestoreSubscriptionAction(viewModel).run() }
        }
    }

    /**
     * Requests the product again, which is the same call onCreate makes at startup.
     */
    fun clickRetry(view: View) {
        viewModel.getSubscriptionProduct()
    }

    fun clickTerms(view: View) {
        logEvent(RegisterSubscriptionLog.Event.SHOW_TERMS_OF_SERVICE)
        val title = getString(R.string.terms_of_service)
        val urlString = getString(R.string.terms_path, "https://info.service.example")
        val destination = destinationFactory.resolve(
            NavigationParams.WebPageActivityParams(
                title,
                urlString,
                ScreenStayLog.View.GOLD_MEMBER_TERMS_OF_SERVICE
            ),
            NoOpNavOptionsBuilder
        )
        ContextUtils.navigator(this).navigate(destination)
    }

    /**
     * While purchaseInProgress is true, back presses are dropped. A null or false value falls
     * through to the default behaviour.
     */
    override fun onBackPressed() {
        if (viewModel.purchaseInProgress.value == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_gold)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)

        logEvent(RegisterSubscriptionLog.Event.SHOW_REGISTER_SUBSCRIPTION_VIEW)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.title_register_gold))

        // The new user-agent is built from the WebView's current default string.
        binding.termsWebView.settings.apply {
            val current = binding.termsWebView.settings.userAgentString
            userAgentString = UserAgent.buildUserAgent(current)
        }
        binding.termsWebView.webViewClient = LanvaTiaWebViewClient(this)

        val baseUrl = "https://service.example"
        // The resource at urlStringId is a format string that takes the base URL and the query
        // parameters. A null queryParameters value is passed as an empty string.
        val urlString = getString(arguments.urlStringId, baseUrl, arguments.queryParameters.orEmpty())
        Timber.d("LP page URL: $urlString")
        binding.termsWebView.loadUrl(urlString)

        // Ignore touches while a purchase or restore is running
        viewModel.purchaseInProgress.observe(this, Observer { inProgress ->
            if (inProgress) {
                // Passing the same flag as both value and mask changes only the FLAG_NOT_TOUCHABLE
                // bit.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })

        // The dialog uses request key "complete", the key the result listener registered at the
        // end of onCreate listens on.
        viewModel.errorResId.observe(this, Observer {
            val message = getString(it)
            val positiveButtonLabel = getString(R.string.close)
            showAlertDialogForActivity(requestKey = "complete", message = message, positiveButton = positiveButtonLabel)
        })

        viewModel.errorMessage.observe(this, Observer {
            val context = this@LanvaTiaActivity
            val message = it.resourceId
            val errorCode = it.errorCode
            // With an error code, the toast text is the resource text, then a newline and label,
            // then the code. Without one, the toast shows the resource text alone. In both cases
            // the toast is posted to the main looper.
            if (errorCode != null) {
                val title = context.getString(message)
                val errorLabel = "\nエラーコード："
                val errorMessage = "$title$errorLabel$errorCode"
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(2, context, errorMessage))
            } else {
                val message2 = context.getString(message)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(2, context, message2))
            }
        })

        viewModel.loginRequired.observe(this, RetryLoginObserver(this))
        // Every emission logs a completed registration; the next observer does the same for
        // restores.
        viewModel.goldUserDetectedOrderCodes.observe(this, Observer {
            logEvent(RegisterSubscriptionLog.Event.COMPLETE_REGISTRATION)
        })
        viewModel.goldUserDetectedReceipts.observe(this, Observer {
            logEvent(RegisterSubscriptionLog.Event.COMPLETE_RESTORE)
        })

        viewModel.getSubscriptionProduct()

        // The listeners are registered on every creation and tied to this activity's lifecycle.
        // Each one is keyed to match the dialog request keys used in this activity.
        supportFragmentManager.setFragmentResultListener("complete", this, DialogResultListener("complete", SetResultAndFinish(this)))
        supportFragmentManager.setFragmentResultListener("retry_login", this, DialogResultListener("retry_login", PurchaseClickHandler(this)))
    }

    /**
     * The close event is logged on every destroy, configuration changes included.
     */
    override fun onDestroy() {
        logEvent(RegisterSubscriptionLog.Event.CLOSE_REGISTER_SUBSCRIPTION_VIEW)
        super.onDestroy()
    }
}
