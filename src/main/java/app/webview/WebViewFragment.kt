/*
 * Hosts the payment web view and reads its navigation params from the fragment arguments. It wipes
 * cookies and cache, sets a custom user agent and loads the payment URL. Loading and error state
 * are exposed as live data, which WebClient updates and the bound layout can observe. Back presses
 * open a close-confirmation dialog. A positive answer comes back through a fragment result
 * listener under the same request key and terminates the screen through the navigator.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import bindings.FragmentEcPaymentBinding as WebViewBinding
import app.common.AlertDialogFragment
import app.common.showAlertDialogForFragment
import app.compat.ContextUtils
import app.deeplink.DestinationResolver as DestinationFactory
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import dialog.DialogResultListener
import app.live.PaymentMethod
import app.useragent.UserAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class WebViewFragment : Hilt_WebViewFragment() {
    companion object {
        /**
         * WebClient also lets hosts matching this pattern load in place.
         */
        val STAGING_HOST_PATTERN = "^pr-staging-.+\\.app\\.example$".toRegex()
    }

    private lateinit var binding: WebViewBinding
    private val requestKey = "close_confirmation"

    @Inject
    internal lateinit var destinationFactory: DestinationFactory

    /**
     * Resolved on first access; missing arguments throw, and every caller casts it to
     * EcPaymentParams.
     */
    internal val params: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    val hasError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Owned by this fragment, so while it is active every back press, including the one
        // WebClient triggers, shows the confirmation instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showCloseConfirmation()
        }

        // Clearing cookies and cache before the first load keeps earlier session state out of this
        // payment page.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        // user agent
        binding.webView.settings.userAgentString =
            UserAgent.buildUserAgent(binding.webView.settings.userAgentString)

        binding.webView.clearCache(true)
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.javaScriptEnabled = true
        // The client is set before loadInitialUrl so the first page already goes through its host
        // checks and loading callbacks.
        binding.webView.webViewClient = WebClient(this)

        loadInitialUrl()

        val callback = { buttonType: AlertDialogFragment.ButtonType ->
            when (buttonType) {
                AlertDialogFragment.ButtonType.POSITIVE -> {
                    ContextUtils.findNavigator(this).terminate(
                        destinationFactory.resolve(NavigationParams.TerminateParams) {
                            route = "TerminateEcTransition"
                        } as NavDestination.TerminateDestination
                    )
                }
                else -> {
                    // No-op
                }
            }
        }
        // Scoped to the view lifecycle and keyed by the same requestKey that showCloseConfirmation
        // passes to the dialog.
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner,
            DialogResultListener(requestKey, callback)
        )
    }

    fun loadInitialUrl() {
        binding.webView.loadUrl((params as NavigationParams.EcPaymentParams).paymentUrl)
        // Error is reset and loading raised right away, before the web view's own page callbacks
        // arrive.
        hasError.value = false
        loading.value = true
    }

    fun showCloseConfirmation() {
        val paymentMethod =
            PaymentMethod.from((params as NavigationParams.EcPaymentParams).paymentMethodValue)

        val single = "一度閉じると再度このページを開くことはできません"
        // CVS_BANK_PAYMENT gets its own message; every other method falls back to the shared
        // default.
        val objectSingle = when (paymentMethod) {
            PaymentMethod.CVS_BANK_PAYMENT -> "コンビニ支払い情報はメニューの購入履歴よりご確認いただけます"
            else -> single
        }
        showAlertDialogForFragment(
            requestKey = requestKey,
            title = "お支払い情報を閉じてよろしいですか？",
            message = objectSingle,
            positiveButton = "閉じる",
            negativeButton = "キャンセル",
        )
    }
}
