/*
 * Implements EpisodeDetailRouter on top of a Fragment. Each method turns its arguments into a
 * NavigationParams value, asks the DestinationResolver for a destination with a configuration
 * block, and hands that destination to the navigator found from the fragment. String episode and
 * video ids are converted with parseGlobalId before they go into the params. Nothing is kept
 * between calls except the two constructor values, and the navigator is looked up again on every
 * call.
 */
package app.episode2

import androidx.fragment.app.Fragment
import tracking.parseGlobalId
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import shop.V3Recipe

class SubscriptionNavigator(
    private val fragment: Fragment,
    private val destinationFactory: DestinationResolver,
) : EpisodeDetailScreen.EpisodeDetailRouter {
    /**
     * Opens the movie destination at window index 0 and position 0, with the special video id set.
     */
    override fun navigateToSpecialVideo(episodeId: String, specialVideoId: String) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(
                    NavigationParams.DordeRaMovieParams(
                        episodeId = episodeId.parseGlobalId(),
                        windowIndex = 0,
                        windowPosition = 0,
                        specialVideoId = specialVideoId.parseGlobalId()
                    )
                ) { animation = NavAnimations.forwardAnimation }
            )
    }

    /**
     * Resolves the Closed params with the route TerminateEcTransition and the forward animation.
     */
    override fun navigateToCart() {
        ContextUtils.findNavigator(fragment)
            .navigate(destinationFactory.resolve(NavigationParams.Closed) {
                route = "TerminateEcTransition"
                animation = NavAnimations.forwardAnimation
            })
    }

    /**
     * Copies the V3Recipe into a Recipe; the nullable id, author, serving, tips and history fields
     * are replaced with empty strings when null.
     */
    override fun navigateToRecipe(recipe: V3Recipe) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(NavigationParams.RecipeParams(Recipe(1,
                    recipe.recipeId ?: "",
                    recipe.name,
                    recipe.authorName ?: "",
                    recipe.description,
                    recipe.imageUrl,
                    recipe.ingredients,
                    recipe.steps,
                    recipe.serving ?: "",
                    recipe.tips ?: "",
                    recipe.history ?: ""))) { animation = NavAnimations.forwardAnimation }
            )
    }

    /**
     * Opens the same movie destination as navigateToSpecialVideo, but keeps the caller's window
     * index and position and gives no special video id.
     */
    override fun navigateToArchive(episodeId: String, windowIndex: Int, windowPosition: Long) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(
                    NavigationParams.DordeRaMovieParams(
                        episodeId = episodeId.parseGlobalId(),
                        windowIndex = windowIndex,
                        windowPosition = windowPosition,
                    )
                ) { animation = NavAnimations.forwardAnimation }
            )
    }

    /**
     * Opens the only destination here that uses the modal animation rather than the forward one.
     */
    override fun navigateToSpecialShopProduct(ecProductRuleId: Int) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(NavigationParams.EcProductRuleDetailParams(ecProductRuleId)) {
                    animation = NavAnimations.modalAnimation
                }
            )
    }

    /**
     * Sets popUpToId from the constant below and sets no animation.
     */
    override fun navigateToLive(episodeId: String) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(NavigationParams.LiveParams(episodeId.parseGlobalId())) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                    popUpToId = 335544320
                },
            )
    }

    /**
     * Passes the referrer through unchanged, with no query parameters.
     */
    override fun navigateToLanvaTiaSubscriber(episodeId: String, referrer: Referrer) {
        ContextUtils.findNavigator(fragment)
            .navigate(
                destinationFactory.resolve(
                    NavigationParams.LanvaTiaParams(
                        referrer = referrer,
                        queryParameters = null,
                        episodeId = episodeId.parseGlobalId()
                    )
                ) { animation = NavAnimations.forwardAnimation }
            )
    }
}
