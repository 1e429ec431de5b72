/*
 * Pairs a URL string with the PaymentMethod it belongs to.
 */
package shop

import app.live.PaymentMethod

data class PaymentUrl(
    val url: String,
    val paymentMethod: PaymentMethod
)
