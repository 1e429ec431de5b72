/*
 * Function object that returns an order's id, typed as Any.
 */
package app.cart.orders

import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity

internal object OrderIdSelector : (EcOrderEntity) -> Any {
    override fun invoke(ecOrder: EcOrderEntity): Any = ecOrder.id
}
