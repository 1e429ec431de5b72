/*
 * Routes navigation to a navigator built for the kind of target. navigate chooses by the type of
 * the first destination. terminate chooses by what kind of class parentClass is: a
 * BottomSheetScreen, a DialogFragment or a Fragment. A new navigator is built on every call, and
 * no state is kept between calls beyond the constructor values.
 */
package navigator

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.deeplink.NavDestination as Destination
import android.app.Activity as BottomSheetScreen
import kotlin.reflect.KClass

/**
 * The delegated navigator which can handle all the navigation.
 *
 * 遷移処理を委譲するためのNavigator。
 */
internal class DestinationNavigator(
    private val context: Context,
    private val activity: BottomSheetScreen,
    private val parentClass: KClass<*>,
    private val fragmentManager: FragmentManager,
    private val activityResultCaller: ActivityResultCaller
) : Navigator,
    ActivityResultCaller by activityResultCaller {

    override fun navigate(vararg destinations: Destination) {
        if (destinations.isEmpty()) {
            throw IllegalStateException("at least one destination must be passed.")
        }

        // Only the first destination's type picks the navigator. ActivityNavigator then checks
        // every destination, while the others look only at the first.
        val destination = destinations[0]

        when {
            destination is Destination.ActivityDestination -> {
                ActivityNavigator(
                    context,
                    activity,
                    fragmentManager,
                    activityResultCaller
                )
            }
            destination is Destination.FragmentDestination -> {
                FragmentNavigator(
                    fragmentManager,
                    activityResultCaller
                )
            }
            destination is Destination.DialogDestination -> {
                DialogNavigator(
                    fragmentManager,
                    activityResultCaller
                )
            }
            destination is Destination.BrowserDestination -> {
                BrowserNavigator(
                    context,
                    fragmentManager,
                    activityResultCaller
                )
            }
            else -> {
                throw IllegalStateException("Unknown destination class.")
            }
        }.also {
            // All destinations are forwarded unchanged, so an ActivityNavigator can build a task
            // stack from them.
            it.navigate(*destinations)
        }
    }

    /**
     * The target of termination comes from parentClass and not from the destination. For example,
     * a Fragment subclass pops the fragment back stack, an activity finishes, and a DialogFragment
     * parent does nothing because DialogNavigator.terminate is empty.
     */
    override fun terminate(destination: Destination.TerminateDestination?) {
        createNavigator(
            context,
            activity,
            parentClass,
            fragmentManager,
            activityResultCaller
        ).also {
            it.terminate(destination)
        }
    }

    private fun createNavigator(
        context: Context,
        activity: BottomSheetScreen,
        parentClass: KClass<*>,
        fragmentManager: FragmentManager,
        activityResultCaller: ActivityResultCaller
    ) =
        when {
            // isAssignableFrom matches parentClass and its subclasses.
            BottomSheetScreen::class.java
                .isAssignableFrom(parentClass.java) -> {
                ActivityNavigator(
                    context,
                    activity,
                    fragmentManager,
                    activityResultCaller
                )
            }
            // This must be tested before Fragment, because DialogFragment extends Fragment.
            // Otherwise a dialog parent would match the Fragment branch and pop the back stack.
            DialogFragment::class.java
                .isAssignableFrom(parentClass.java) -> {
                DialogNavigator(
                    fragmentManager,
                    activityResultCaller
                )
            }
            Fragment::class.java
                .isAssignableFrom(parentClass.java) -> {
                FragmentNavigator(
                    fragmentManager,
                    activityResultCaller
                )
            }
            else -> {
                throw IllegalStateException(
                    "Unknown parent class type. $parentClass"
                )
            }
        }
}
