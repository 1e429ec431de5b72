package app.recipe.ui.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R

/**
 * The data-binding mapper of layout sub_header (the recipe screen's sub headers, which
 * SubHeaderItemDecoration inflates through DataBindingUtil): gives its SubHeaderBinding. The root
 * mapper lists it among its dependencies.
 */
class SubHeaderBinderMapper : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.sub_header) {
            if (view.tag != "layout/sub_header_0") throw IllegalArgumentException("The tag for sub_header is invalid. Received: ${view.tag}")
            SubHeaderBinding(view)
        } else {
            null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = if (tag == "layout/sub_header_0") R.layout.sub_header else 0

    override fun convertBrIdToString(id: Int): String? = null
}
