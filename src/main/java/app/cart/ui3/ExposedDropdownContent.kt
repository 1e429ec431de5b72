/*
 * Fills an exposed dropdown with one item for each selectable quantity. Picking an item reports
 * the number, clears focus and collapses the menu through the shared expanded state.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import shop.SpecialShopProduct

@Composable
internal fun ColumnScope.ExposedDropdownContent(
    options: SpecialShopProduct,
    onSelected: (Int) -> Unit,
    controller: FocusManager,
    expanded: MutableState<Boolean>,
) {
    // The range is inclusive, so a maximum of 3 yields the items 1, 2 and 3; a maximum below 1
    // gives an empty range and no items.
    for (i in 1..options.maximumQuantity) {
        // The selection is reported before focus is cleared and the menu is closed.
        DropdownMenuItem(onClick = { onSelected(i); controller.clearFocus(false); expanded.value = false }) {
            Text(
                i.toString()
            )
        }
    }
}
