/*
 * Holds a receipt made of several EcReceiptOrder lines, with totals, postage, payment data and
 * status, plus display strings for three of its amounts.
 */
package app.live

import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import java.time.OffsetDateTime
import java.util.Locale

data class EcReceiptDetail(
    val id: Int,
    val paidAt: OffsetDateTime,
    val totalPrice: Int,
    val totalQuantity: Int,
    val subtotalPrice: Int,
    val appliedPostage: Int,
    val orderCode: String,
    val productImage: String,
    val paymentMethod: String,
    val paymentUrl: String?,
    val ecOrders: List<EcReceiptOrder>,
    val status: EcOrderStatus
) {
    /**
     * Each formatted value is computed at construction with the default locale's grouping, e.g.
     * 2500 becomes "2,500" in English; a later locale change does not update it.
     */
    val formattedTotalPrice = String.format(Locale.getDefault(), "%,d", totalPrice)
    val formattedSubtotalPrice = String.format(Locale.getDefault(), "%,d", subtotalPrice)
    val formattedAppliedPostage = String.format(Locale.getDefault(), "%,d", appliedPostage)
}
