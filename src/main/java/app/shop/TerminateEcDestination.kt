/*
 * Navigation options that use the forward animation and the TerminateEcTransition route.
 */
package app.shop

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

val TerminateEcDestination: NavOptionsBuilder.() -> Unit = {
    animation = NavAnimations.forwardAnimation
    route = "TerminateEcTransition"
}
