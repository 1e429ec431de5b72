/*
 * When invoked, sends the product id and index plus one to onChange, so 2 gives 3.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class NextPageAction(
    private val onChange: (String, Int) -> Unit,
    private val tab: SpecialShopProduct,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onChange(tab.id, index + 1)
}
