package K6

import android.content.Intent
import app.deeplink.DestinationResolver
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import javax.inject.Inject

/**
 * Written for P12 (LiveCafeEntryActivity; defined nowhere): a route opens the live-cafe reservation screen
 * of its id through the program's [DestinationResolver] (an activity); one not added to the back stack
 * starts with FLAG_ACTIVITY_NO_HISTORY (the activity navigator sets the flags from popUpToId).
 */
class DestinationFactory @Inject constructor(private val resolver: DestinationResolver) {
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
