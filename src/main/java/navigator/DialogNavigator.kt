/*
 * Shows a dialog destination's DialogFragment through the fragment manager, using only the first
 * destination passed. terminate does nothing.
 */
package navigator

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import app.deeplink.NavDestination as Destination
import timber.log.Timber

/**
 * Navigator to handle navigation within a fragment manager.
 *
 * @see Navigator
 * @see Destination.DialogDestination
 */
internal class DialogNavigator(
    private val fragmentManager: FragmentManager,
    private val activityResultCaller: ActivityResultCaller
) : Navigator,
    ActivityResultCaller by activityResultCaller {

    override fun terminate(destination: Destination.TerminateDestination?) {
        // ignore
    }

    override fun navigate(vararg destinations: Destination) {
        // Only the first destination is read, and an empty array throws on indexing.
        destinations[0].also { destination ->
            if (destination !is Destination.DialogDestination) {
                throw IllegalArgumentException("Destination is must be DialogDestination")
            }

            Timber.d("Navigate to dialog (${destination.dialog::class.simpleName}.")

            // With a null tag, findFragmentByTag cannot find the dialog later. show commits its
            // own transaction.
            destination.dialog.show(fragmentManager, null)
        }
    }
}
