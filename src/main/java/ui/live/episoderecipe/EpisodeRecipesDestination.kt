package ui.live.episoderecipe

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

/**
 * Stateless singleton; every navigation here reuses this one options lambda.
 */
object EpisodeRecipesDestination {
    // Options applied when the destination is created: no transition animation
    val configure: NavOptionsBuilder.() -> Unit = {
        animation = NavAnimations.noAnimation
    }
}
