/*
 * Feeds a cart fragment's episode id, view model, router and card binding into the episode product
 * rules screen, sized to fill its space.
 */
package app.productcart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink.NavigationParams

@Composable
fun CartButtonContent(cartFragment: CartFragment) {
            // Throws ClassCastException unless the fragment was opened with episode rule detail
            // params.
            val episodeId = (cartFragment.navigationArguments as NavigationParams.EpisodeEcProductRuleDetailParams).episodeId
            EpisodeEcProductRulesScreen.Content(
                episodeId,
                cartFragment.viewModel,
                cartFragment.router,
                cartFragment.v3EcProductCartButtonBinding,
                Modifier.fillMaxSize(),
            )
}
