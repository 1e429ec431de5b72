package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.productcart.EpisodeEcProductRulesScreen.ViewItem
import app.spacing.SpacerLayout

/**
 * Lazy-list item that draws only a spacer. Its size comes from paddingState.height, so a Spacer
 * view item carries nothing else.
 */
internal class SpacerItem(private val paddingState: ViewItem.Spacer) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Compose change flags: skip when nothing changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SpacerLayout.spacer(composer, g_2.c(Modifier, paddingState.height))
        }
    }
}
