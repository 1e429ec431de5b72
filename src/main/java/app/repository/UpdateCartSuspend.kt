/*
 * Creates a special-shop order and maps the nested cart fields to a V3Cart.
 */
package app.repository

import mapper.toV3Cart

class UpdateCartSuspend(
    private val repository: EcDataRepository,
    private val couponCode: String,
    private val quantity: Int,
) {

    /**
     * Returns null when any link in the response chain is null.
     */
    suspend operator fun invoke() =
        repository.graphqlClient.createSpecialShopOrder(quantity, couponCode)?.updateCart?.cart?.onSpecialShopOrder?.specialShopOrderFields?.let { it.toV3Cart() }
}
