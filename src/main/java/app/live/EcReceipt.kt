/*
 * Holds one paid order as a single-product receipt, with price, quantity, postage, payment details
 * and status.
 */
package app.live

import java.time.OffsetDateTime
import java.util.Locale

data class EcReceipt(
    val id: Int,
    val paidAt: OffsetDateTime,
    val totalPrice: Int,
    val totalQuantity: Int,
    val appliedPostage: Int,
    val orderCode: String,
    val subtotal: Int,
    val quantity: Int,
    val appliedUnitPrice: Int,
    val productName: String,
    val productImage: String,
    val paymentMethod: String,
    val paymentUrl: String?,
    val status: EcOrderStatus
) {
    /**
     * Built once at construction with the default locale's digit grouping, so 1234567 becomes
     * "1,234,567" in an English locale.
     */
    val formattedTotalPrice = String.format(Locale.getDefault(), "%,d", totalPrice)
}
