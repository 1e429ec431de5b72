/*
 * Binds a sub header's title to the extra sub-title string resource and applies it at once.
 */
package app.recipe.ui

import app.recipe.ui.databinding.SubHeaderBinding
import com.torvera.android.torvera_tv.R

internal val StepsEmptyBinder: (binding: SubHeaderBinding) -> Unit = {
    it.title = R.string.recipe_extra_sub_title
    it.executePendingBindings()
}
