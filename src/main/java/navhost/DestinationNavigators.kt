package navhost

import androidx.fragment.app.FragmentActivity
import app.compat.ContextUtils
import navigator.Navigator

/** The navigator of this activity (see [ContextUtils.navigator]). */
fun FragmentActivity.getDestinationNavigator(): Navigator = ContextUtils.navigator(this)
