/*
 * Draws a vertical gap whose height comes from the Spacer view item.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productcart.EpisodeEcProductRulesScreen.ViewItem
import widget.SpacerLayout

internal class SpacerItem(private val paddingState: ViewItem.Spacer) {

    @Composable
    fun invoke(item: LazyItemScope) {
        run {
            // The stored height is read as dp, so a height of 8 yields an 8dp gap.
            SpacerLayout(Modifier.height(paddingState.height.dp))
        }
    }
}
