/*
 * Hosts the payment method screen inside a fragment. It builds a ComposeView that renders
 * PaymentMethodScreen.Body with the view model and an injected router. Once the view exists, it
 * copies the cart id and the two payment-availability flags from the navigation arguments into the
 * view model's state, which the screen reads.
 */
package app.hilt.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.hilt.fragment3.PaymentMethodScreen.PaymentMethodRouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppColors

@AndroidEntryPoint(Fragment::class)
class PaymentMethodFragment : Hilt_PaymentMethodFragment() {

    internal val viewModel by viewModels<PaymentMethodViewModel>()
    /**
     * Read lazily on first use. A missing bundle, or no NavigationParams under that key, throws
     * IllegalStateException instead of yielding null.
     */
    private val args by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }
    @Inject lateinit var router: PaymentMethodRouter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // when the fragment's view is destroyed rather than when the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val backgroundColor = AppColors.background
                Surface(color = backgroundColor) {
                    PaymentMethodScreen.Body(
                        viewModel,
                        router,
                        Modifier.background(backgroundColor)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment was opened with any other
        // NavigationParams subtype.
        val params = args as NavigationParams.PaymentMethodParams
        val paymentMethodAvailability = params.paymentMethodAvailability
        // copy keeps the other fields, such as the agreement flag and any pending error, so only
        // these three are replaced from the arguments on each view creation.
        viewModel.state.value = viewModel.state.value.copy(
            cartId = params.cardId,
            isEnableBankPayment = paymentMethodAvailability.isEnableBankPayment,
            isEnablePayPay = paymentMethodAvailability.isEnablePayPay,
        )
    }

}
