package shop

/**
 * The reservation detail's live-cafe reservation with its guest count, ordered
 * items and total (LiveCafeOrderDetailQuery).
 */
data class LiveCafeOrderDetail(
    val order: LiveCafeOrder,
    val guestCount: Int,
    val orderItems: List<LiveCafeOrderItem>,
    val totalPrice: Int,
)

/** One ordered item of a reservation: the product (its name and image URLs) and the quantity. */
data class LiveCafeOrderItem(val id: String, val quantity: Int, val product: Product) {
    data class Product(val id: String, val name: String, val images: List<String>)
}
