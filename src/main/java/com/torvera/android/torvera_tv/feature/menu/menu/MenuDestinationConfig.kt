package com.torvera.android.torvera_tv.feature.menu.menu

import android.content.Intent
import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder
import kotlin.Function1

/**
 * Configures navigation options: sets the forward animation and the task flags below.
 */
class MenuDestinationConfig : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(configBuilder: NavOptionsBuilder) {
        configBuilder.animation = NavAnimations.forwardAnimation
        // Opens the destination as the root of a fresh task (the navigators read popUpToId as flags).
        configBuilder.popUpToId =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers; the config holds no state, so one
         * instance serves every use.
         */
        @JvmField
        val instance = MenuDestinationConfig()
    }
}
