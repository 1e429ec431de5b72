/*
 * A property delegate that turns each newly assigned RecipeAdapter.recipe into the adapter's flat
 * item list and hands it to submitList for diffing.
 */
package app.recipe.ui

import com.torvera.android.torvera_tv.core.data.model.Recipe
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class RecipeObservableProperty(private val adapter: RecipeAdapter) : ObservableProperty<Recipe?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: Recipe?, newValue: Recipe?) {
        if (oldValue == newValue) return
        // Reads adapter.recipe, which already holds newValue during afterChange. A null recipe
        // submits null, which clears the list.
        adapter.submitList(adapter.recipe?.let {
            val list = mutableListOf<RecipeAdapter.Item>()
            if (!adapter.headerHidden) {
                list += RecipeAdapter.Item.Header(it.imageUrl, it.description)
            }
            // A null ingredient or step list adds no rows. For example, 3 ingredients and 2 steps
            // yield 6 items: the header, 3 ingredient rows and 2 step rows.
            list += it.ingredients.orEmpty().map { RecipeAdapter.Item.IngredientItem(it) }
            list += it.steps.orEmpty().map { RecipeAdapter.Item.StepItem(it) }
            list
        })
    }
}
