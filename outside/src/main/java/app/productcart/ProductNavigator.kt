package app.productcart

import Aa.t_2
import androidx.fragment.app.Fragment
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.util.parseGlobalId
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog

/**
 * EpisodeEcProductRulesScreenのRouter
 */
class ProductNavigator(
    private val destinationResolver: DestinationResolver,
    private val fragment: Fragment,
    private val analyticsTracker: ConfigContainer
) : EpisodeEcProductRulesScreen.Router {

    /**
     * Cart and product detail use the modal animation. The web pages use the forward animation.
     */
    override fun navigateToCart() {
        val destination = destinationResolver.createDestination(NavigationParams.CloseParams) { navigatorExtras = NavAnimations.modalAnimation }
        t_2.q(fragment).s(destination)
    }

    override fun navigateToTermsOfSpecialShopWebPage() {
        // The host is passed as a format argument. It appears only if the resource contains a
        // placeholder, since extra arguments are ignored.
        val url = fragment.getString(R.string.special_shop_terms_url, "https://app.example")
        val title = fragment.getString(R.string.ec_product_rule_special_shop)
        // The ScreenStayLog view identifies this page in stay-time logging. The law page below
        // passes its own value.
        val params = NavigationParams.WebPageParams(url, title, ScreenStayLog.View.TERMS_OF_SPECIAL_SHOP)
        val destination = destinationResolver.createDestination(params) { navigatorExtras = NavAnimations.forwardAnimation }
        t_2.q(fragment).s(destination)
    }

    override fun navigateToSctWebPage() {
        val url = fragment.getString(R.string.specified_commercial_transaction_law, "https://info.app.example")
        val title = fragment.getString(R.string.specified_commercial_transaction_law_title)
        val params = NavigationParams.WebPageParams(url, title, ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW)
        val destination = destinationResolver.createDestination(params) { navigatorExtras = NavAnimations.forwardAnimation }
        t_2.q(fragment).s(destination)
    }

    override fun popBackStack() {
        t_2.q(fragment).r(null)
    }

    override fun navigateToProductDetail(encodedProductId: String) {
        // The encoded id is parsed before building params, so the detail screen receives the
        // parsed global id.
        val params = NavigationParams.EcProductRuleDetailParams(encodedProductId.parseGlobalId())
        val destination = destinationResolver.createDestination(params) { navigatorExtras = NavAnimations.modalAnimation }
        t_2.q(fragment).s(destination)
    }
}
