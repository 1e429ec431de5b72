/*
 * Calls onChange with the captured product id and index - 1, so 1 gives 0.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class PreviousPageCallback(
    private val onChange: (String, Int) -> Unit,
    private val tab: SpecialShopProduct,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onChange(tab.id, index - 1)
}
