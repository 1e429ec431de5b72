/*
 * Binds a product rule to a callback so that invoking it passes that rule's id.
 */
package app.cart.ui2

import com.torvera.android.torvera_tv.core.data.model.EcProductRule

class ProductRuleSelectAction(
    val onRuleSelected: (Int) -> Unit,
    val rule: EcProductRule,
) : Function0<Unit> {
    override fun invoke() {
        onRuleSelected(rule.id)
    }
}
