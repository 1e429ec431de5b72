/*
 * Shared navigation options that apply the forward transition animation.
 */
package app.dropuser

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal val DefaultRouteConfig: NavOptionsBuilder.() -> Unit = {
        animation = NavAnimations.forwardAnimation
}
