/*
 * Recipient name and postal address, where only the second address line may be null.
 */
package shop

data class ShippingAddress(
    val name: String,
    val postalCode: String,
    val state: String,
    val city: String,
    val line1: String,
    val line2: String?
)
