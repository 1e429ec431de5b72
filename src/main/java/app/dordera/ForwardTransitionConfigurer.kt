/*
 * Sets the options builder's animation to NavAnimations.forwardAnimation and leaves the other
 * options unchanged.
 */
package app.dordera

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object ForwardTransitionConfigurer : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.animation = NavAnimations.forwardAnimation
    }
}
