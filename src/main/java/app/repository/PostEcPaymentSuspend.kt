/*
 * Pays a cart with the chosen payment method and throws HttpException on any non-success response.
 */
package app.repository

import app.live.PaymentMethod
import retrofit2.HttpException

class PostEcPaymentSuspend(
    private val repository: EcDataRepository,
    private val productId: Int,
    private val payment: PaymentMethod,
) {
    suspend operator fun invoke() {
        repository.service.payCart(productId, payment.value).also {
            if (!it.raw().isSuccessful) throw HttpException(it)
        }
    }
}
