package shop

import app.model.PaymentMethod
import java.time.OffsetDateTime

/**
 * Written (defined nowhere; the purchase history's live-cafe rows and the reservation detail show it): one live-cafe
 * reservation as the order list and the detail read it (LiveCafeOrderFields).
 */
data class LiveCafeOrder(
    val id: String,
    val uniqueId: String,
    val title: String,
    val thumbnailUrl: String?,
    val startsAt: OffsetDateTime,
    val endsAt: OffsetDateTime,
    val paymentMethod: PaymentMethod?,
)
