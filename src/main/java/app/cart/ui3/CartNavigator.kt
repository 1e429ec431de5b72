/*
 * Implements the detail screen's router by turning each request into NavigationParams. Each
 * request is resolved through DestinationResolver with a builder block that sets the forward
 * animation and sometimes a route. The result is handed to the navigator found from the fragment.
 * Web pages get a title and URL from string resources, and going back terminates that navigator.
 */
package app.cart.ui3

import androidx.fragment.app.Fragment
import app.cart.ui3.EcProductRuleDetailScreen.EcProductRuleDetailRouter
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.compat.ContextUtils
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog

class CartNavigator(
    private val navigator: DestinationResolver,
    private val fragment: Fragment,
    private val tracker: ConfigContainer,
) : EcProductRuleDetailRouter {
    override fun navigateToCart() {
        // Resolves a close request under the fixed route name rather than a cart destination, then
        // navigates with the forward animation.
        val request = navigator.resolve(NavigationParams.CloseParams) {
            route = "TerminateEcTransition"
            animation = NavAnimations.forwardAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(request)
    }

    override fun navigateToTermsOfSpecialShopWebPage() {
        // The base address fills the placeholder in the string resource, and the view constant
        // tags the page for stay logging.
        val url = fragment.getString(R.string.on_demand_link, "https://service.example")
        val title = fragment.getString(R.string.special_shop_terms_of_use)
        val request = navigator.resolve(NavigationParams.WebPageActivityParams(title, url, ScreenStayLog.View.TERMS_OF_SPECIAL_SHOP)) {
            animation = NavAnimations.forwardAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(request)
    }

    override fun navigateToSctWebPage() {
        val url = fragment.getString(R.string.find_out_more_descriptor, "https://info.service.example")
        val title = fragment.getString(R.string.label_for_sct)
        val request = navigator.resolve(NavigationParams.WebPageActivityParams(title, url, ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW)) {
            animation = NavAnimations.forwardAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(request)
    }

    override fun popBackStack() {
        // Passes null to terminate, so no result is returned to the caller.
        ContextUtils.findNavigator(fragment).terminate(null)
    }
}
