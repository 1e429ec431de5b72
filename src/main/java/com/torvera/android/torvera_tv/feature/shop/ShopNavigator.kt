/*
 * Implements the shop router. It resolves navigation params into a destination that uses the modal
 * animation, then navigates with the navigator found from the held fragment.
 */
package com.torvera.android.torvera_tv.feature.shop

import androidx.fragment.app.Fragment
import app.analytics2.ComposeUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.compat.ContextUtils

class ShopNavigator(
    private val fragment: Fragment,
    private val router: DestinationResolver,
) : ShopPage.ShopRouter {
    override fun navigateToProduct(programId: String) {
        val args =
            NavigationParams.ProgramDetailParams(
                ComposeUtils.parseGlobalId(programId),
                false,
            )
        val dest = router.resolve(args) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(dest)
    }

    override fun navigateToCart() {
        val dest = router.resolve(NavigationParams.CloseParams) {
            animation = NavAnimations.modalAnimation
            // Leaving for the cart resolves close params under this fixed route name, not a
            // cart-specific destination.
            route = "TerminateEcTransition"
        }
        ContextUtils.findNavigator(fragment).navigate(dest)
    }
}
