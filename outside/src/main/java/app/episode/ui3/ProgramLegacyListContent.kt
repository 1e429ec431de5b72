/*
 * Renders one row of a lazy list of RecipeCardProduct items for the legacy tab content. Each call
 * picks the item at the row index, emits a spacer, resolves the item's quantity from two id-keyed
 * maps and hands the item, the quantity and two tap actions built from tabContent to
 * ProgramTabContentLegacy.content; PreviousItemAction reports the quantity minus one.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cart.ui.ProgramTabContentLegacy
import app.spacing.SpacerLayout
import shop.RecipeCardProduct

internal class ProgramLegacyListContent(
    private val items: List<RecipeCardProduct>,
    private val keyToIndex: Map<String, Int>,
    private val nameToIndex: Map<String, Int>,
    private val tabContent: (String, Int) -> Unit,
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
        // With changed = 0 and nothing changed, dirty is 2 or 16 = 18, not 146, so skipping needs
        // the caller's flags to add 128.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceableGroup(2107033698)
            SpacerLayout.spacer(composer, g_2.c(Modifier, 2f))
            // keyToIndex wins over nameToIndex, and an id in neither map gives quantity 0.
            val quantity = keyToIndex[item.id]
                ?: nameToIndex[item.id] ?: 0
            ProgramTabContentLegacy.content(
                item,
                quantity,
                null,
                false,
                PreviousItemAction(tabContent, item, quantity),
                IncrementQuantityAction(tabContent, item, quantity),
                composer,
                8,
                12
            )
            composer.endReplaceableGroup()
        }
    }
}
