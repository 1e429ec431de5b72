/*
 * Carries out the cart screen's navigation on the navigator found from the fragment. Each navigate
 * method resolves a params object into a destination through DestinationResolver, sets the forward
 * animation, and then navigates to it.
 */
package app.cart.orders

import androidx.fragment.app.Fragment
import app.cart.orders.CartScreen.Navigator
import app.compat.ContextUtils.findNavigator as findNavController
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations.forwardAnimation
import app.deeplink.NavigationParams.LanvaTiaParams
import app.deeplink.NavigationParams.PaymentMethodParams
import app.live.PaymentMethodAvailability
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog

class CartNavigatorImpl(
    private val fragment: Fragment,
    private val navigator: DestinationResolver,
) : Navigator {
    /**
     * Passes null to the found navigator's terminate.
     */
    override fun terminate() {
        findNavController(fragment).terminate(null)
    }

    /**
     * Opens LanvaTia with the special-shop referrer attached to the params.
     */
    override fun navigateToLanvaTia() = findNavController(fragment).navigate(
        navigator.resolve(
            LanvaTiaParams(RegisterSubscriptionLog.Referrer.SPECIAL_SHOP)
        ) {
            animation = forwardAnimation
        }
    )

    /**
     * Builds the payment-method availability from the cart's orders before navigating.
     */
    override fun navigateToPaymentMethod(cartId: Int, ecOrders: List<EcOrderEntity>) {
        val isEnableCreditPayment = true
        // Bank payment and PayPay are offered only when every order's product rule enables them,
        // and a missing rule counts as disabled. For example, two orders with flags true and false
        // give false. An empty list gives true for both, because all on no elements is true.
        val isEnableBankPayment = ecOrders.all { it.ecProductRule?.isEnableBankPayment == true }
        val isEnablePayPay = ecOrders.all { it.ecProductRule?.isEnablePayPay == true }

        findNavController(fragment).navigate(
            navigator.resolve(
                PaymentMethodParams(
                    cardId = cartId,
                    paymentMethodAvailability = PaymentMethodAvailability(
                        isEnableCreditPayment = isEnableCreditPayment,
                        isEnableBankPayment = isEnableBankPayment,
                        isEnablePayPay = isEnablePayPay,
                    )
                )
            ) {
                animation = forwardAnimation
            }
        )
    }
}
