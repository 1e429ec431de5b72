package app.navigation

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import navigator.Navigator

/** The navigator of this fragment (see [ContextUtils.findNavigator]): activities start from its activity, fragments replace it. */
val Fragment.destinationNavigator: Navigator
    get() = ContextUtils.findNavigator(this)
