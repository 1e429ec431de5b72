/*
 * Starts activities for destinations that each carry an Intent, after checking that every
 * destination is an activity destination. Several destinations are launched together as a rebuilt
 * task stack, and if that launch reports failure only the last one is started. A single
 * destination is launched on its own, with an optional shared-element scene transition and an
 * optional enter/exit animation. terminate ignores its argument and finishes the hosting activity.
 * Activity-result registration is forwarded to the caller passed in.
 */
package navigator

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.deeplink.NavDestination as Destination
import android.app.Activity as BottomSheetScreen
import timber.log.Timber

/**
 * Navigator to handle navigation among activities.
 *
 * @see Navigator
 * @see Destination.ActivityDestination
 */
internal class ActivityNavigator(
    private val context: Context,
    private val activity: BottomSheetScreen,
    fragmentManager: FragmentManager,
    private val activityResultCaller: ActivityResultCaller
) : Navigator,
    ActivityResultCaller by activityResultCaller {

    override fun navigate(vararg destinations: Destination) {
        destinations.forEach {
            // Every destination is checked before anything starts, so a mixed list throws without
            // launching any activity.
            if (it !is Destination.ActivityDestination) {
                throw IllegalArgumentException("Destinations are must be ActivityDestination.")
            }
        }

        // DestinationNavigator rejects an empty call, so reaching the else branch means exactly
        // one destination.
        if (destinations.size > 1) {

            val normalizedDestinations = destinations
                .filterIsInstance<Destination.ActivityDestination>()
                .toMutableList()

            val intentList = normalizedDestinations
                .map { destination ->
                    destination.intent.apply {
                        // This sets the flags on the destination's own Intent object and replaces
                        // any flags it already had instead of adding to them.
                        flags = destination.navOptions.flags
                    }
                }

            if (intentList.isEmpty()) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
            }

            val intents = intentList.toTypedArray()

            // Only the first intent gets task flags, on a copy. For [A, B, C], A clears and
            // recreates the task above home, then B and C stack on top, leaving C visible.
            intents[0] = Intent(intents[0])
                // 新しいタスクを作り直し、先頭のActivityから順に起動する
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME
                )

            // Falls back to launching only the final intent, as a new task, if startActivities
            // reports failure.
            if (!ContextCompat.startActivities(context, intents, null)) {

                // タスクスタックするのに失敗した場合は最後のActivityのみ起動する
                val newIntent = Intent(intents[intents.lastIndex])
                // NEW_TASK is needed because the Context used here is not necessarily an Activity.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(newIntent)
            }

        } else {
            val destination = destinations[0] as Destination.ActivityDestination
            val options = destination.navOptions
            val sharedElement = options.sharedElement

            // The target activity must give its view the same transitionName for the scene
            // transition to match.
            val activityOptions = if (sharedElement != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    sharedElement, // The view which starts the transition
                    sharedElement.transitionName // The transitionName of the view we’re transitioning to
                )
            } else {
                null
            }

            Timber.d(
                "Navigate to activity (${destination.intent.`package`})."
            )

            destination.intent.apply {
                flags = destination.navOptions.flags
            }.let {
                context.startActivity(it, activityOptions?.toBundle())
            }

            // overridePendingTransition affects the transition that was just started, so it must
            // run after startActivity.
            options.animation?.let { anim ->
                activity.overridePendingTransition(
                    anim.enter,
                    anim.exit
                )
            }
        }
    }

    override fun terminate(destination: Destination.TerminateDestination?) = activity.finish()
}
