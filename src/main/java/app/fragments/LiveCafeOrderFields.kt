/*
 * Models a live cafe order with its status, an optional payment time, method and expiry, and an
 * optional episode that lists teachers by icon URL. It also holds a required event period giving
 * the event name and its start and end times.
 */
package app.fragments

import app.model.OrderStatus
import app.model.PaymentMethod
import java.time.OffsetDateTime

data class LiveCafeOrderFields(
  val id: String,
  val paidAt: OffsetDateTime?,
  val uniqueId: String,
  val status: OrderStatus,
  val paymentMethod: PaymentMethod?,
  val expiresAt: OffsetDateTime?,
  val episode: Episode?,
  val eventPeriod: EventPeriod,
) {
  data class Episode(
    val teachers: List<Teacher>,
  )

  data class Event(
    val name: String,
  )

  data class EventPeriod(
    val event: Event,
    val startsAt: OffsetDateTime,
    val endsAt: OffsetDateTime,
  )

  data class Teacher(
    val iconImageUrl: String,
  )
}
