/*
 * Navigation options builder that sets only the forward animation.
 */
package app.shop

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

val DefaultDestination: NavOptionsBuilder.() -> Unit = {
    animation = NavAnimations.forwardAnimation
}
