/*
 * Sets the builder's animation to the backward animation for any destination configured with this
 * object.
 */
package com.torvera.android.torvera_tv.ui.archived_episode_movie

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

object DestinationInitializer : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.animation = NavAnimations.backwardAnimation
    }
}
