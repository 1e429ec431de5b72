package app.repository

import app.constants.AppConstants

class UpdateCartSuspend(
    private val repository: EcDataRepository,
    private val couponCode: String,
    private val quantity: Int,
) {

    /**
     * Returns null if any level of the response is null; otherwise converts the cart.
     */
    suspend operator fun invoke() =
        repository.graphqlClient.createSpecialShopOrder(quantity, couponCode)?.updateCart?.cart?.onSpecialShopOrder?.specialShopOrderFields?.let { AppConstants.toV3Cart(it) }
}
