/*
 * Declares the blocking insert and the lookup by id for stored live cafe orders.
 */
package app.live.cafe

/**
 * DAO of live_cafe_orders.
 */
interface LiveCafeOrderDao {
    fun insert(order: LiveCafeOrder)

    fun getById(id: String): LiveCafeOrder?
}
