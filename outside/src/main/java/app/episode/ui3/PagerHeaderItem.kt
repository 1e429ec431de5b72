package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cart.ui.SalesNoticeSection
import app.productcart.EpisodeEcProductRulesScreen.ViewItem
import app.spacing.SpacerLayout

/**
 * Lazy-list header item that shows the sales notice from headerState between two 16f spacers.
 * onPrevious and onNext are passed to the notice as given.
 */
internal class PagerHeaderItem(
    private val headerState: ViewItem.RecipeCardsNotes,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Compose change flags: skip when nothing changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The 16f spacer above and the one below keep equal gaps around the notice.
            SpacerLayout.spacer(composer, g_2.c(Modifier, 16f))
            SalesNoticeSection.showSalesNotice(
                headerState.shippingInfo,
                headerState.warningInfo,
                null,
                onPrevious,
                onNext,
                composer,
                0,
                4
            )
            SpacerLayout.spacer(composer, g_2.c(Modifier, 16f))
        }
    }
}
