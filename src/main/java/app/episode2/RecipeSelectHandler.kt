/*
 * Forwards each selected recipe unchanged to the wrapped handler.
 */
package app.episode2

import shop.V3Recipe

class RecipeSelectHandler(
    private val handler: (V3Recipe) -> Unit,
) : (V3Recipe) -> Unit {
    override fun invoke(recipe: V3Recipe) {
        handler.invoke(recipe)
    }
}
