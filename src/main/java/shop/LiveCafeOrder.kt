package shop

import app.model.PaymentMethod
import java.time.OffsetDateTime

/**
 * One live-cafe reservation as the purchase history's live-cafe rows and the reservation detail read it
 * (LiveCafeOrderFields).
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
