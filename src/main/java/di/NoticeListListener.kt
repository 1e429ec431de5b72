/*
 * Handles a tap on the menu's notice row. It logs the tap through Puree, resolves the notice
 * destination and navigates to it.
 */
package di

import androidx.preference.Preference
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.menu.listeners.NotificationsDestinationConfig
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

/** The menu's notice row: logs the tap and opens the notice list. */
class NoticeListListener(private val fragment: MenuFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        Puree.send(MenuEvent(MenuEventLabel.TAP_NOTICE))
        // The fragment's destination factory maps the notice params and their config to a
        // destination.
        val destination = fragment.destinationFactory.resolve(NavigationParams.NoticeParams, NotificationsDestinationConfig)
        ContextUtils.findNavigator(fragment).navigate(destination)
        // Returning true tells the Preference that the click was handled.
        return true
    }
}
