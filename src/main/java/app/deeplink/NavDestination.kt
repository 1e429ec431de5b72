/*
 * Defines the five kinds of navigation target, each carrying its NavOptionsBuilder, so an
 * exhaustive when must handle every kind.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

sealed class NavDestination {
    data class FragmentDestination(
        val fragment: Fragment,
        val navOptions: NavOptionsBuilder
    ): NavDestination()

    data class DialogDestination(
        val dialog: DialogFragment,
        val navOptions: NavOptionsBuilder
    ): NavDestination()

    data class ActivityDestination(
        val intent: Intent,
        val navOptions: NavOptionsBuilder
    ): NavDestination()

    data class BrowserDestination(
        val uri: Uri,
        val navOptions: NavOptionsBuilder
    ): NavDestination()

    data class TerminateDestination(
        val navOptions: NavOptionsBuilder
    ): NavDestination()
}
