/*
 * Pairs prepaymentUrl with liveCafeOrderId and a nullable liveCafePaidAt timestamp.
 */
package app.live

import java.time.OffsetDateTime

data class LiveCafePrepaymentUrl(
    val prepaymentUrl: String,
    val liveCafeOrderId: String,
    val liveCafePaidAt: OffsetDateTime?
)
