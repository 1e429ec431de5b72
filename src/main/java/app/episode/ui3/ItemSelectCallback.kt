/*
 * Invoking it calls onSelect with the id of the captured product.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class ItemSelectCallback(
    private val onSelect: (String) -> Unit,
    private val tab: SpecialShopProduct
) : () -> Unit {
    override fun invoke() = onSelect(tab.id)
}
