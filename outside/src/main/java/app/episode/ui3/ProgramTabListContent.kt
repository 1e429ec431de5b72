/*
 * Renders one row of a lazy list of SpecialShopProduct items with ProgramTabContent, built the
 * same way as the program list row but with the Callback variants of the actions.
 * PreviousPageCallback and NextPageCallback send introQuantity minus one and plus one to
 * tabContent, and ItemSelectCallback sends the item id to onSelect.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cart.ui.ProgramTabContent
import app.spacing.SpacerLayout
import shop.SpecialShopProduct

internal class ProgramTabListContent(
    private val items: List<SpecialShopProduct>,
    private val keyToIndex: Map<String, Int>,
    private val nameToIndex: Map<String, Int>,
    private val tabContent: (String, Int) -> Unit,
    private val onSelect: (String) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: skip when neither the scope nor the index changed
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs both the masked flags to equal 146 and the composer to report skipping;
        // otherwise the row is rendered again.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceableGroup(-1367611792)
            SpacerLayout.spacer(composer, g_2.c(Modifier, 2f))
            // Lookup order matters: an id present in both maps takes the keyToIndex value.
            val introQuantity = keyToIndex[item.id]
                ?: nameToIndex[item.id] ?: 0
            ProgramTabContent.content(
                item,
                introQuantity,
                null,
                false,
                PreviousPageCallback(tabContent, item, introQuantity),
                NextPageCallback(tabContent, item, introQuantity),
                ItemSelectCallback(onSelect, item),
                composer,
                8,
                12
            )
            composer.endReplaceableGroup()
        }
    }
}
