/*
 * Handles a tap on login: it logs the TAP_LOGIN event, then navigates to the destination resolved
 * from TermsParams with the forward-animation config.
 */
package app.menu.listeners

import app.compat.ContextUtils
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

class LoginAction(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        // Logged first, so the tap is counted even if navigation then fails.
        Puree.send(
            MenuEvent(MenuEventLabel.TAP_LOGIN),
        )
        val destinationParams =
            fragment.destinationFactory.resolve(NavigationParams.TermsParams, LoginDestinationConfig)
        ContextUtils.findNavigator(fragment).navigate(destinationParams)
    }
}
