/*
 * Handles a tap on the gold membership menu item: it records an analytics event, resolves
 * destination params for LanvaTiaParams with the forward-animation config, and navigates there
 * through the fragment's navigator.
 */
package app.menu.listeners

import app.compat.ContextUtils
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

class GoldMembershipAction(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        // The event is sent before anything else, so the tap is recorded even if resolving or
        // navigating fails.
        Puree.send(
            MenuEvent(MenuEventLabel.TAP_GOLD_MEMBERSHIP),
        )
        // The MENU_TAB referrer marks the menu as the source; programId stays null because no
        // program is involved here.
        val destinationParams = fragment.destinationFactory.resolve(
            NavigationParams.LanvaTiaParams(
                referrer = RegisterSubscriptionLog.Referrer.MENU_TAB,
                programId = null
            ),
            GoldMembershipDestinationConfig,
        )
        // findNavigator is looked up from the fragment at tap time, so the fragment must still be
        // attached when invoke runs.
        ContextUtils.findNavigator(fragment).navigate(destinationParams)
    }
}
