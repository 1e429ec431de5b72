/*
 * Implements the screen's Router by acting on the navigator found from the host fragment.
 */
package app.orderdetail

import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.compat.ContextUtils
import javax.inject.Inject
import shop.PaymentUrl

class OrderDetailNavigator @Inject constructor(
    private val fragment: Fragment,
    private val paymentHandler: DestinationResolver,
) : OrderDetailScreen.Router {
    override fun terminate() {
        ContextUtils.findNavigator(fragment).terminate(null)
    }

    /**
     * Turns the URL and the value of its payment method into payment params, resolves them to a
     * destination that uses the forward animation, then navigates to it.
     */
    override fun openPaymentUrl(paymentUrl: PaymentUrl) {
        val destination =
            paymentHandler.resolve(
                NavigationParams.EcPaymentParams(paymentUrl.url, paymentUrl.paymentMethod.value)
            ) {
                animation = NavAnimations.forwardAnimation
            }
        ContextUtils.findNavigator(fragment).navigate(destination)
    }
}
