/*
 * Implements EcProductRulesRouter for one fragment, sending each request to the navigator that
 * ContextUtils finds from that fragment. Both forward moves resolve their destination through
 * DestinationResolver, using the forward animation and the route "TerminateEcTransition".
 */
package app.ui.ecproduct

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

/**
 * 商品カートのルーター
 *
 * @param navigator ナビゲーターIF
 */
class EcProductCartRouter(
    private val fragment: Fragment,
    private val navigator: DestinationResolver
) : EcProductRulesScreen.EcProductRulesRouter {

    /**
     * Navigate back to the previous screen.
     */
    override fun terminate() {
        ContextUtils.findNavigator(fragment).terminate(null)
    }

    /**
     * Navigate to cart.
     */
    override fun navigateToCart() {
        // The cart is reached by resolving CloseParams; there is no cart-specific params type, and
        // the actual destination is whatever DestinationResolver maps it to.
        val nextDestination = navigator.resolve(NavigationParams.CloseParams) {
            animation = NavAnimations.forwardAnimation
            route = "TerminateEcTransition"
        }
        ContextUtils.findNavigator(fragment).navigate(nextDestination)
    }

    /**
     * Navigate to ecProductDetail.
     */
    override fun navigateToEcProductDetail(ecProductRuleId: Int) {
        // The given rule id is wrapped in EcProductRuleDetailParams and resolved the same way as
        // the cart.
        val nextDestination = navigator.resolve(NavigationParams.EcProductRuleDetailParams(ecProductRuleId)) {
            animation = NavAnimations.forwardAnimation
            route = "TerminateEcTransition"
        }
        ContextUtils.findNavigator(fragment).navigate(nextDestination)
    }
}
