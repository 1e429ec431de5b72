package J6

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R

/** The binding of layout live_cafe_entry (LiveCafeEntryActivity): its root only, no variables. */
class LiveCafeEntryBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false

    /** The data-binding mapper of layout live_cafe_entry; the root mapper lists it among its dependencies. */
    class Mapper : DataBinderMapper() {
        override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.live_cafe_entry) LiveCafeEntryBinding(bindingComponent, view) else null

        override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int = if (tag == "layout/live_cafe_entry_0") R.layout.live_cafe_entry else 0

        override fun convertBrIdToString(id: Int): String? = null
    }
}
