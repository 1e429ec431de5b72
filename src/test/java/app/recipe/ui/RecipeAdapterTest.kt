/*
 * Loads the first recipe of an episode through BackendGraph's API and gives it to RecipeAdapter.
 * It checks that the adapter flattens the recipe into one header row, two ingredient rows and two
 * step rows, and that binding an ingredient row fills in its name and quantity views. The view
 * types are layout resource ids, so a type from getItemViewType can go straight to
 * onCreateViewHolder.
 */
package app.recipe.ui

import android.widget.FrameLayout
import android.widget.TextView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A recipe of an episode's recipe list, shown by the recipe screen's adapter: header, ingredients, steps. */
@RunWith(RobolectricTestRunner::class)
class RecipeAdapterTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsHeaderIngredientsAndSteps() {
        val recipe = await { graph.api.getEpisodeRecipes(1, 320, 320) }.recipes!!.first()
        val adapter = RecipeAdapter()
        adapter.recipe = recipe

        // Collects the view type of every position, so the list mirrors the adapter's row order.
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(listOf(R.layout.item_recipe_header, R.layout.item_recipe_ingredient, R.layout.item_recipe_ingredient,
            R.layout.item_recipe_step, R.layout.item_recipe_step), types)

        val parent = FrameLayout(graph.context)
        // Position 2 is the second ingredient row: index 0 is the header, and 1 and 2 are
        // ingredients.
        val holder = adapter.onCreateViewHolder(parent, types[2])
        adapter.onBindViewHolder(holder, 2)
        assertEquals("Miso", holder.itemView.findViewById<TextView>(R.id.name).text)
        assertEquals("2 tbsp", holder.itemView.findViewById<TextView>(R.id.quantity).text)
    }
}
