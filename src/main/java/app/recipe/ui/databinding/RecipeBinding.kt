/*
 * Hand-written ViewDataBinding subclasses for the recipe screen's layouts, which share one dirty
 * flag kept in the base class. Every property setter calls changed(), which marks the binding
 * dirty and asks the library for a rebind. When the library runs executeBindings, the flag clears
 * and the subclass's bind() copies the current values into views. Each subclass looks up its views
 * once by id, when it is constructed. setVariable and onFieldChange refuse everything, so values
 * arrive only through the typed properties.
 */
package app.recipe.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.recipe.ui.RecipeAdapter
import app.ui.loadImage
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Ingredient
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.Step

/**
 * The recipe screen's data bindings (layouts fragment_recipe, item_recipe_header, item_recipe_ingredient,
 * item_recipe_step, sub_header), written as data binding generates them: each variable is set, and
 * [executePendingBindings] writes it into the views. They bind their own views, so they work without a mapper.
 */
abstract class RecipeDataBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * Starts dirty, so the first executePendingBindings binds even when no property was set, and
     * fills the views from null values.
     */
    private var dirty = true

    protected fun changed() {
        dirty = true
        requestRebind()
    }

    protected abstract fun bind()

    /**
     * The flag is cleared before bind(), so a setter called during bind() marks the binding dirty
     * again instead of being lost.
     */
    override fun executeBindings() {
        dirty = false
        bind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * A single flag covers every property, so a full invalidation is the same as any one change.
     */
    override fun invalidateAll() = changed()

    /**
     * Returns false for every id, so the library's generic variable path never sets anything here.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflates unattached and then adds the view, so the layout's own root is returned even
         * when it is attached. LayoutInflater would otherwise return the parent. With a null
         * parent, nothing is attached.
         */
        internal fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
            inflater.inflate(layoutId, parent, false).also { if (attachToParent) parent?.addView(it) }
    }
}

class FragmentRecipeBinding(root: View) : RecipeDataBinding(root) {
    val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val button: View = root.findViewById(R.id.button)

    /**
     * The setter marks the binding dirty, but bind() writes nothing, so setting the recipe changes
     * no view.
     */
    var recipe: Recipe? = null
        set(value) { field = value; changed() }

    override fun bind() = Unit

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentRecipeBinding(inflate(inflater, R.layout.fragment_recipe, parent, attachToParent))
    }
}

internal class ItemRecipeHeaderBinding(root: View) : RecipeDataBinding(root) {
    private val image: ImageView = root.findViewById(R.id.image)
    private val description: TextView = root.findViewById(R.id.description)

    var item: RecipeAdapter.Item.Header? = null
        set(value) { field = value; changed() }

    /**
     * A null item clears the description and passes a null URL to loadImage.
     */
    override fun bind() {
        description.text = item?.description
        image.loadImage(item?.imageUrl, null)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemRecipeHeaderBinding(inflate(inflater, R.layout.item_recipe_header, parent, attachToParent))
    }
}

class ItemRecipeIngredientBinding(root: View) : RecipeDataBinding(root) {
    private val name: TextView = root.findViewById(R.id.name)
    private val quantity: TextView = root.findViewById(R.id.quantity)

    var item: Ingredient? = null
        set(value) { field = value; changed() }

    override fun bind() {
        name.text = item?.name
        quantity.text = item?.quantity
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemRecipeIngredientBinding(inflate(inflater, R.layout.item_recipe_ingredient, parent, attachToParent))
    }
}

class ItemRecipeStepBinding(root: View) : RecipeDataBinding(root) {
    private val position: TextView = root.findViewById(R.id.position)
    private val text: TextView = root.findViewById(R.id.text)

    var item: Step? = null
        set(value) { field = value; changed() }

    override fun bind() {
        // The position is shown as decimal text, so 3 becomes "3". A null item or position gives
        // null text.
        position.text = item?.position?.toString()
        text.text = item?.text
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemRecipeStepBinding(inflate(inflater, R.layout.item_recipe_step, parent, attachToParent))
    }
}

class SubHeaderBinding(root: View) : RecipeDataBinding(root) {
    private val titleView: TextView = root.findViewById(R.id.title)
    private val subtitleView: TextView = root.findViewById(R.id.subtitle)

    /** A string resource id; 0 leaves the title empty. */
    var title: Int = 0
        set(value) { field = value; changed() }
    /**
     * Null clears the subtitle view on the next bind.
     */
    var subtitle: String? = null
        set(value) { field = value; changed() }

    override fun bind() {
        // The id is resolved through the root's context at bind time. An unknown id therefore
        // throws Resources.NotFoundException during bind(), not when the title is set.
        titleView.text = if (title != 0) root.context.getString(title) else null
        subtitleView.text = subtitle
    }
}
