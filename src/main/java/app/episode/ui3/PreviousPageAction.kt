/*
 * Reports the product id with index decremented by one, so index 3 sends 2.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class PreviousPageAction(
    private val onChange: (String, Int) -> Unit,
    private val tab: SpecialShopProduct,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onChange(tab.id, index - 1)
}
