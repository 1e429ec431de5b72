/*
 * Renders one row of a lazy list of RecipeCardProduct items with ProgramTabContentLegacy, in the
 * same order as the legacy list row: pick the item by index, emit a spacer, resolve its quantity,
 * then render. Its two tap actions are DecrementQuantityAction and IncrementQuantityCallback, each
 * built from tabContent, the item and the resolved quantity.
 */
package app.episode.ui3

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cart.ui.ProgramTabContentLegacy
import app.spacing.SpacerLayout
import shop.RecipeCardProduct

internal class ProgramLegacyTabListContent(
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
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws IndexOutOfBoundsException if index is outside items.
            val item = items[index]
            composer.startReplaceableGroup(2107034139)
            SpacerLayout.spacer(composer, g_2.c(Modifier, 2f))
            // Example: an id found only in nameToIndex, as 3, gives 3; an id found in neither map
            // gives 0.
            val quantity = keyToIndex[item.id]
                ?: nameToIndex[item.id] ?: 0
            ProgramTabContentLegacy.content(
                item,
                quantity,
                null,
                false,
                DecrementQuantityAction(tabContent, item, quantity),
                IncrementQuantityCallback(tabContent, item, quantity),
                composer,
                8,
                12
            )
            // Must pair with the start above, since Compose requires balanced groups.
            composer.endReplaceableGroup()
        }
    }
}
