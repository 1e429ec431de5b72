package A2

import androidx.fragment.app.FragmentActivity
import navhost.getDestinationNavigator

/** The older screens' way to the navigator of an activity (LiveCafeEntryActivity): the program's destination navigator. */
object Navigator {
    fun get(activity: FragmentActivity): navigator.Navigator = activity.getDestinationNavigator()
}
