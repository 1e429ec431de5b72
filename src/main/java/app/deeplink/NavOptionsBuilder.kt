/*
 * Holds mutable navigation options filled in by option lambdas; the read-only aliases return the
 * same backing fields, so setting popUpToId also changes flags.
 */
package app.deeplink

import android.view.View

class NavOptionsBuilder {
    var route: String? = null
    var popUpToId: Int = 0
    var popUpToFlags: Int = 0
    var restoreState: Boolean = true
    var animation: NavAnimation? = null
    var view: View? = null

    // The navigators read the options under these names.
    val flags: Int get() = popUpToId
    val popBackStackFlags: Int get() = popUpToFlags
    val terminateTag: String? get() = route
    val stackable: Boolean get() = restoreState
    val sharedElement: View? get() = view
}
