/*
 * Asks the view model for the next position plus this product's id; index 0 gives selectedIndex 1.
 */
package app.episode

import shop.SpecialShopProduct

internal class MoveDownSeasonAction(
    private val viewModel: ProgramDetailViewModel,
    private val item: SpecialShopProduct,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectedItem(selectedIndex = index + 1, item.id)
    }
}
