/*
 * Replaces the fragment in R.id.fragment_container with a destination's fragment. It applies
 * animations, an optional shared element, an optional tag and an optional back-stack entry.
 * terminate pops that back stack: the top entry, all entries or only up to a tag, depending on the
 * options. Tags set in navigate are reused by terminate as back-stack names, so the two methods
 * share one naming scheme.
 */
package navigator

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.torvera.android.torvera_tv.R
import app.deeplink.NavDestination as Destination
import app.deeplink.NavAnimations
import timber.log.Timber

/**
 * Navigator to handle navigation within a fragment manager.
 *
 * @see Navigator
 * @see Destination.FragmentDestination
 */
internal class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val activityResultCaller: ActivityResultCaller
) : Navigator,
    ActivityResultCaller by activityResultCaller {

    override fun terminate(destination: Destination.TerminateDestination?) {
        // Without a destination, only the top back-stack entry is popped.
        if (destination == null) {
            fragmentManager.popBackStack()
        } else {
            val options = destination.navOptions

            // With a null name, flag 0 pops the top entry, while POP_BACK_STACK_INCLUSIVE pops
            // every entry.
            if (options.terminateTag.isNullOrBlank()) {
                // If TerminateTag is not set, pop the back stack with the flags of the options
                fragmentManager.popBackStack(
                    null,
                    options.popBackStackFlags
                )
            } else {
                // If TerminateTag is set, delete up to TerminateTag
                if (fragmentManager.findFragmentByTag(options.terminateTag) != null) {
                    // The tag is looked up as a fragment tag but popped as a back-stack name. This
                    // works because navigate passes the same string to both, and inclusive removes
                    // that entry and all above it.
                    options.terminateTag.also { tag ->
                        fragmentManager.popBackStack(
                            tag,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    override fun navigate(vararg destinations: Destination) {
        destinations[0].also { destination ->
            if (destination !is Destination.FragmentDestination) {
                throw IllegalArgumentException("Destination is must be FragmentDestination.")
            }

            val options = destination.navOptions
            // Falls back to the default animations when none are given, so setCustomAnimations
            // always gets values.
            val animations = options.animation ?: NavAnimations.defaultAnimation
            val terminateTag = options.terminateTag
            val sharedElement = options.sharedElement
            val fragmentManager = fragmentManager

            // A tag is used only if no live fragment already holds it, which keeps each tag
            // unique. For example, if "x" is already present, this transaction becomes unnamed and
            // untagged.
            val tag = if (!terminateTag.isNullOrBlank() &&
                fragmentManager.findFragmentByTag(terminateTag) == null
            ) {
                terminateTag
            } else {
                if (!terminateTag.isNullOrBlank()) {
                    Timber.i(
                        "Since the TerminateTag is already set, it is ignored for this transition."
                    )
                }
                null
            }

            val fragment = destination.fragment

            Timber.d(
                "Navigate to fragment (${fragment::class.simpleName}). " +
                    "[stackable=${options.stackable}, terminateTag=$terminateTag]"
            )

            fragmentManager
                .beginTransaction()
                .apply {

                    setCustomAnimations(
                        animations.enter,
                        animations.exit,
                        animations.popEnter,
                        animations.popExit
                    )

                    // replace removes the fragments currently in the container before adding this
                    // one.
                    replace(R.id.fragment_container, fragment, tag)
                    // Back and a null-name pop then reach this manager's back stack before a
                    // NavHostFragment's (MainActivity's tabs); popping restores the previous one.
                    setPrimaryNavigationFragment(fragment)

                    if (sharedElement != null) {
                        val target = sharedElement.transitionName

                        addSharedElement(sharedElement, target)
                    }

                    // Transactions that are not stackable have no back-stack entry, so popping
                    // skips over them and back returns to the last stacked state.
                    if (options.stackable) {
                        addToBackStack(tag)
                    }
                }
                .commit()
        }
    }
}
