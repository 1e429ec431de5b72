/*
 * Sets only the forward animation on the options passed in.
 */
package app.menu.listeners

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

val GoldMembershipDestinationConfig: (NavOptionsBuilder) -> Unit = {
    it.animation = NavAnimations.forwardAnimation
}
