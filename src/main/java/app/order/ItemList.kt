/*
 * Wraps an order's item list in a single-value data class.
 */
package app.order

import shop.OrderItem

data class ItemList(val value: List<OrderItem>)
