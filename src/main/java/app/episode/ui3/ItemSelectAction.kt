/*
 * No-argument action that reports the captured product's id to onSelect when invoked.
 */
package app.episode.ui3

import shop.SpecialShopProduct

internal class ItemSelectAction(
    private val onSelect: (String) -> Unit,
    private val tab: SpecialShopProduct
) : () -> Unit {
    override fun invoke() = onSelect(tab.id)
}
