/*
 * Sets navigation options so the destination opens without animation and without restoring saved
 * state.
 */
package navigation

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

object DestinationConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.animation = NavAnimations.noAnimation
        builder.restoreState = false
    }
}
