/*
 * One ordered line's display text, quantity and prices; endsAt is null when it is not given.
 */
package shop

import java.time.OffsetDateTime

data class OrderItem(
    val imageUrl: String,
    val name: String,
    val description: String,
    val shipping: String,
    val warning: String,
    val endsAt: OffsetDateTime? = null,
    val quantity: Int,
    val subtotalPrice: Int,
    val unitPrice: Int
)
