package app.live.cafe

/**
 * A live cafe order placed on this device, with the reservation it belongs to.
 */
data class LiveCafeOrder(
    val id: String,
    val reservationUniqueId: String
)
