package app.deeplink

import K6.DestinationArguments
import K6.DestinationBuilder
import android.content.Intent
import javax.inject.Inject

/**
 * Injected into the home-lists screen: resolves a [Destination]
 * through the program's [DestinationResolver], the intent flags going where the navigators read them
 * (popUpToId) and the animation as given. LiveCafeEntryActivity names it K6.DestinationFactory: there a route
 * opens the live-cafe reservation screen of its id, and one not added to the back stack starts with
 * FLAG_ACTIVITY_NO_HISTORY.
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

    fun createDestination(arguments: DestinationArguments, builder: (DestinationBuilder) -> Unit): NavDestination {
        val options = DestinationBuilder().also(builder)
        val params = when (arguments) {
            is DestinationArguments.Route -> NavigationParams.WelnoVelReservationParams(arguments.id)
            is DestinationArguments.Entry -> error("An entry opens LiveCafeEntryActivity, not a destination.")
        }
        return resolver.resolve(params) {
            if (!options.addToBackStack) popUpToId = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
    }
}
