/*
 * A click action that branches on quantity: a quantity of one sets the shared paid flag, otherwise
 * the product rule id goes to the callback.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity

class OrderStatusAction(
    val order: EcOrderEntity,
    val isPaidState: MutableState<Boolean>,
    val onRuleClick: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (order.quantity == 1) {
            isPaidState.value = true
        } else {
            // Without a rule, nothing happens.
            order.ecProductRule?.let {
                onRuleClick(it.id)
            }
        }
    }
}
