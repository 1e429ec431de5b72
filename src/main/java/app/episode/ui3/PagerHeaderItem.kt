/*
 * Draws the list header row from a RecipeCardsNotes view item: a 16dp spacer, the sales notice
 * built from its shipping and warning info, and another 16dp spacer.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.showSalesNotice
import app.productcart.EpisodeEcProductRulesScreen.ViewItem
import widget.SpacerLayout

internal class PagerHeaderItem(
    private val headerState: ViewItem.RecipeCardsNotes,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
) {

    @Composable
    fun invoke(item: LazyItemScope) {
        run {
            SpacerLayout(Modifier.height(16.dp))
            // onPrevious and onNext are passed straight through, in that order, to
            // showSalesNotice.
            showSalesNotice(
                headerState.shippingInfo,
                headerState.warningInfo,
                Modifier,
                onPrevious,
                onNext,
            )
            SpacerLayout(Modifier.height(16.dp))
        }
    }
}
