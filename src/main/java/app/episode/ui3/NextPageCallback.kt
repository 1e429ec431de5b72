/*
 * Reports the captured product id with index incremented by one, so index 0 sends 1.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class NextPageCallback(
    private val onChange: (String, Int) -> Unit,
    private val tab: SpecialShopProduct,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onChange(tab.id, index + 1)
}
