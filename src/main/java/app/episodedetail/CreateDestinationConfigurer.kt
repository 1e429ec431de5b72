/*
 * Sets the backward animation on a navigation options builder and leaves every other option
 * unchanged.
 */
package app.episodedetail

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object CreateDestinationConfigurer : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.animation = NavAnimations.backwardAnimation
    }
}
