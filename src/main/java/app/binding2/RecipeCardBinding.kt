/*
 * Binds one Recipe into the item_episode_recipe views by hand on top of ViewDataBinding. inflate
 * builds it from the layout, and the constructor looks up the three views once by id. Setting item
 * or calling invalidateAll marks the binding dirty and requests a rebind. executeBindings then
 * clears the flag and copies the recipe's image URL, name and author name into the views; a null
 * item passes null to each of them.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.loadImage
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Recipe

/**
 * A recipe card of an episode's recipe list (layout item_episode_recipe): photo, name and author
 * of [item], as EpisodeRecipesFragment binds it; the layout has no generated binding
 * class.
 */
class RecipeCardBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    private val image: ImageView = root.findViewById(R.id.recipe_card_image)
    private val name: TextView = root.findViewById(R.id.recipe_card_name)
    private val author: TextView = root.findViewById(R.id.recipe_card_author)
    /**
     * Starts true so the first executePendingBindings binds the views, even before item is set.
     */
    private var dirty = true

    var item: Recipe? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    override fun executeBindings() {
        // The flag is cleared before item is read, so an item set during the pass marks the
        // binding dirty again.
        dirty = false
        val recipe = item
        image.loadImage(recipe?.imageUrl, null)
        name.text = recipe?.name
        author.text = recipe?.authorName
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /**
     * No observable fields or layout variables are handled; item changes arrive only through its
     * setter.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecipeCardBinding =
            RecipeCardBinding(inflater.inflate(R.layout.item_episode_recipe, parent, false).also {
                // The layout is inflated unattached so the constructor can find its views first.
                // It is added to parent only when attachToParent is true, and skipped when parent
                // is null.
                if (attachToParent) parent?.addView(it)
            })
    }
}
