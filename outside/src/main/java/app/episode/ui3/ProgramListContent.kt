/*
 * Renders one row of a lazy list of SpecialShopProduct items with ProgramTabContent. For each row
 * it picks the item, emits a spacer, resolves introQuantity from two id-keyed maps and passes
 * three actions: PreviousPageAction and NextPageAction report introQuantity minus one and plus one
 * through tabContent, and ItemSelectAction passes the item id to onSelect.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cart.ui.ProgramTabContent
import app.spacing.SpacerLayout
import shop.SpecialShopProduct

internal class ProgramListContent(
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
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // items[index] throws when index is out of range.
            val item = items[index]
            composer.startReplaceableGroup(-1367612320)
            SpacerLayout.spacer(composer, g_2.c(Modifier, 2f))
            // Example: keyToIndex maps the id to 3, so the actions report 2 and 4; a missing id
            // gives 0, so they report -1 and 1.
            val introQuantity = keyToIndex[item.id]
                ?: nameToIndex[item.id] ?: 0
            ProgramTabContent.content(
                item,
                introQuantity,
                null,
                false,
                PreviousPageAction(tabContent, item, introQuantity),
                NextPageAction(tabContent, item, introQuantity),
                ItemSelectAction(onSelect, item),
                composer,
                8,
                12
            )
            composer.endReplaceableGroup()
        }
    }
}
