/*
 * Wraps one order and a callback as a no-argument function that calls onSelect(item).
 */
package purchasehistory

import shop.LiveCafeOrder

class PurchasedItemClickAction(
    val onSelect: (item: LiveCafeOrder) -> Unit,
    val item: LiveCafeOrder
) : () -> Unit {
    override operator fun invoke() {
        onSelect(item)
    }
}
