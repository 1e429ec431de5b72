package com.torvera.android.torvera_tv.feature.shop

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class ShopNavigator(
    private val fragment: Fragment,
    private val router: DestinationResolver,
) : ShopPage.ShopRouter {
    override fun navigateToProduct(programId: String) {
        val args =
            NavigationParams.ProgramDetailParams(
                programId,
                false,
            )
        val dest = router.createDestination(args) {
            animation = NavAnimations.modalAnimation
        }
        // findNavController throws unless the fragment sits inside a NavHostFragment.
        fragment.findNavController().navigate(dest)
    }

    override fun navigateToCart() {
        // Closes via CloseParams with the "TerminateEcTransition" route, using the same modal
        // animation as product navigation.
        val dest = router.createDestination(NavigationParams.CloseParams) {
            animation = NavAnimations.modalAnimation
            route = "TerminateEcTransition"
        }
        fragment.findNavController().navigate(dest)
    }
}
