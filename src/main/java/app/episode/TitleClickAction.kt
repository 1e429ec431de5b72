/*
 * Sends the bound product's id to onClick when invoked, taking no arguments itself.
 */
package app.episode

import shop.SpecialShopProduct

internal class TitleClickAction(
    private val onClick: (String) -> Unit,
    private val item: SpecialShopProduct,
) : () -> Unit {
    override fun invoke() {
        onClick(item.id)
    }
}
