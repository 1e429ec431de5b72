/*
 * Implements the product rules screen's router on top of a fragment. Each move turns a navigation
 * params value into a destination through the resolver, attaches a modal or forward animation, and
 * hands the destination to the navigator found from the fragment. Web page targets take their
 * address and title from string resources and tag the page with a screen stay log view.
 */
package app.productcart

import androidx.fragment.app.Fragment
import app.common.ConfigContainer
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import tracking.parseGlobalId
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog

/**
 * EpisodeEcProductRulesScreenのRouter
 */
class ProductNavigator(
    private val destinationResolver: DestinationResolver,
    private val fragment: Fragment,
    private val analyticsTracker: ConfigContainer
) : EpisodeEcProductRulesScreen.Router {

    override fun navigateToCart() {
        // Resolves close params, so this dismisses the current screen with the modal animation
        // instead of opening a new one.
        val destination = destinationResolver.resolve(NavigationParams.CloseParams) { animation = NavAnimations.modalAnimation }
        ContextUtils.findNavigator(fragment).navigate(destination)
    }

    override fun navigateToTermsOfSpecialShopWebPage() {
        // The resource is a format string, and its placeholder is filled with the base address
        // given here.
        val url = fragment.getString(R.string.special_shop_terms_url, "https://app.example")
        val title = fragment.getString(R.string.ec_product_rule_special_shop)
        val params = NavigationParams.WebPageParams(url, title, ScreenStayLog.View.TERMS_OF_SPECIAL_SHOP)
        val destination = destinationResolver.resolve(params) { animation = NavAnimations.forwardAnimation }
        ContextUtils.findNavigator(fragment).navigate(destination)
    }

    override fun navigateToSctWebPage() {
        val url = fragment.getString(R.string.specified_commercial_transaction_law, "https://info.app.example")
        val title = fragment.getString(R.string.specified_commercial_transaction_law_title)
        val params = NavigationParams.WebPageParams(url, title, ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW)
        val destination = destinationResolver.resolve(params) { animation = NavAnimations.forwardAnimation }
        ContextUtils.findNavigator(fragment).navigate(destination)
    }

    override fun popBackStack() {
        // Ends the navigator's current flow with a null result instead of resolving a destination.
        ContextUtils.findNavigator(fragment).terminate(null)
    }

    override fun navigateToProductDetail(encodedProductId: String) {
        // The encoded id is parsed into a global id before it goes into the detail params, and the
        // detail screen opens with the modal animation.
        val params = NavigationParams.EcProductRuleDetailParams(encodedProductId.parseGlobalId())
        val destination = destinationResolver.resolve(params) { animation = NavAnimations.modalAnimation }
        ContextUtils.findNavigator(fragment).navigate(destination)
    }
}
