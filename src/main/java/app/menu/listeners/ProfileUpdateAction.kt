/*
 * Handles a tap on the profile update item: it logs TAP_PROFILE_UPDATE, then navigates to the
 * destination resolved from SwitchParams with ProfileDestinationConfig.
 */
package app.menu.listeners

import app.compat.ContextUtils
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

class ProfileUpdateAction(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        // Sent before navigating, so the tap is recorded even if navigation fails.
        Puree.send(
            MenuEvent(MenuEventLabel.TAP_PROFILE_UPDATE),
        )
        val destinationParams =
            fragment.destinationFactory.resolve(NavigationParams.SwitchParams, ProfileDestinationConfig)
        ContextUtils.findNavigator(fragment).navigate(destinationParams)
    }
}
