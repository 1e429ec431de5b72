/*
 * When invoked, sends the item id and index minus one to onChange; index 0 sends -1.
 */
package app.episode.ui3

import shop.RecipeCardProduct

internal class PreviousItemAction(
    private val onChange: (String, Int) -> Unit,
    private val item: RecipeCardProduct,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onChange(item.id, index - 1)
}
