/*
 * Uses the modal animation and sets the route to "TerminateEcTransition" on the given builder.
 */
package app.dordera

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object TerminateTransitionConfigurer : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.animation = NavAnimations.modalAnimation
        options.route = "TerminateEcTransition"
    }
}
