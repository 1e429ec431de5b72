package app.deeplink

import javax.inject.Inject

/**
 * Written for P12 (injected into the home-lists screen; defined nowhere): resolves a [Destination]
 * through the program's [DestinationResolver], the intent flags going where the navigators read them
 * (popUpToId) and the animation as given.
 */
class DestinationFactory @Inject constructor(private val resolver: DestinationResolver) {
    class Options {
        var intentFlags: Int = 0
        var animation: NavAnimation? = null
    }

    fun createDestination(destination: Destination, block: Options.() -> Unit): NavDestination {
        val options = Options().apply(block)
        val params = when (destination) {
            is Destination.Live -> NavigationParams.LiveParams(destination.episodeId)
            is Destination.Episode -> NavigationParams.EpisodeDetailActivityParams(destination.encodedEpisodeId)
        }
        return resolver.resolve(params) {
            popUpToId = options.intentFlags
            animation = options.animation
        }
    }
}
