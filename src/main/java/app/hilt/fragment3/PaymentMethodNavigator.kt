/*
 * Implements PaymentMethodRouter by turning each screen action into navigation on the navigator
 * found for the host fragment. Both forward moves resolve a NavigationParams value through
 * DestinationResolver with the forward animation and then navigate to the result. terminate closes
 * the flow with a null result.
 */
package app.hilt.fragment3

import android.content.Context
import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.hilt.fragment3.PaymentMethodScreen.PaymentMethodRouter
import com.torvera.android.torvera_tv.R

class PaymentMethodNavigator(
    private val context: Context,
    private val dependency: DependencyInjector,
    private val fragment: Fragment,
    private val navigator: DestinationResolver,
) : PaymentMethodRouter {

    override fun terminate() {
        findNavController().terminate(null)
    }

    /**
     * The cart id is wrapped in PelreRenAddressParams, so the next step is whatever destination
     * the resolver maps that params type to.
     */
    override fun navigateToPaymentCompletion(cartId: Int) {
        val destination = navigator.resolve(
            navigationParams = NavigationParams.PelreRenAddressParams(cartId),
            block = {
                animation = NavAnimations.forwardAnimation
            },
        )
        findNavController().navigate(destination)
    }

    override fun navigateToTermsOfSpecialShopWebPage() {
        // The site URL from the injector is passed as the format argument of the string resource
        // to build the page address.
        val url = context.getString(R.string.natslive_specialtrading_url, dependency.webSiteUrl)
        val destination = navigator.resolve(
            navigationParams = NavigationParams.SingleWebPageParams(
                url = url,
                title = context.getString(R.string.natslive_specialtrading_title)
            ),
            block = {
                animation = NavAnimations.forwardAnimation
            },
        )
        findNavController().navigate(destination)
    }

    /**
     * Looked up on each call rather than stored in a field.
     */
    private fun findNavController() = ContextUtils.findNavigator(fragment)

}
