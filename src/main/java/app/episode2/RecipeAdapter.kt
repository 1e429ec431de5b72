/*
 * Callable reference that passes a V3Recipe to navigateToRecipe on its bound receiver, cast to
 * EpisodeDetailRouter; a receiver of another type throws ClassCastException.
 */
package app.episode2

import kotlin.jvm.internal.FunctionReference
import shop.V3Recipe

class RecipeAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ((V3Recipe) -> Any?),
    FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke(p1: V3Recipe) {
        (receiver as EpisodeDetailScreen.EpisodeDetailRouter).navigateToRecipe(p1)
    }
}
