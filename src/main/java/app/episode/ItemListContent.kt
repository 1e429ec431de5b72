/*
 * Shows the product at index below a 2 dp spacer. Quantity comes from selectedItems first, then
 * orderItems, else 0; an id found only in orderItems with 3 shows 3. Buttons are enabled only
 * while state is Loaded.
 */
package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ProgramTabContentLegacy
import widget.SpacerLayout
import app.screen.ScreenState
import shop.RecipeCardProduct

@Composable
internal fun ItemListContent(
    items: List<RecipeCardProduct>,
    viewModel: ProgramDetailViewModel,
    state: ScreenState,
    index: Int,
) {
    val item = items[index]
    SpacerLayout(modifier = Modifier.height(2.dp))
    val quantity = viewModel.getUiState().selectedItems[item.id]
        ?: viewModel.getUiState().orderItems[item.id] ?: 0

    ProgramTabContentLegacy(
        product = item,
        quantity = quantity,
        isButtonEnabled = state == ScreenState.Loaded,
        onUpClick = MoveUpChapterAction(viewModel, item, quantity),
        onDownClick = MoveDownChapterAction(viewModel, item, quantity),
    )
}
