package ui.live.episoderecipe

import android.view.View
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.data.model.Recipe

/**
 * A tap on a recipe card of [fragment]: opens that recipe (RecipeParams) in the same container.
 * EpisodeRecipesFragment sets it on its recipe cards.
 */
class RecipeClickListener(
    private val fragment: EpisodeRecipesFragment,
    private val recipe: Recipe,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val destination = fragment.episodeTracker.resolve(NavigationParams.RecipeParams(recipe))
        ContextUtils.findNavigator(fragment).navigate(destination)
    }
}
