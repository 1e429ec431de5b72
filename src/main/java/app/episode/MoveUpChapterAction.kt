/*
 * Selects the position before index, together with this item's id; index 3 gives selectedIndex 2.
 */
package app.episode

import shop.RecipeCardProduct

internal class MoveUpChapterAction(
    private val viewModel: ProgramDetailViewModel,
    private val item: RecipeCardProduct,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectedItem(selectedIndex = index - 1, item.id)
    }
}
