/*
 * Wraps the live_cafe_entry layout, passing 0 observed fields to ViewDataBinding, so each override
 * below has nothing to bind.
 */
package J6

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout live_cafe_entry (LiveCafeEntryActivity): its root only, no variables. */
class LiveCafeEntryBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Returning false tells callers that this binding accepts no variable id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    /**
     * With zero observed fields registered, there is no field change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
}
