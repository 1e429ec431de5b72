/*
 * Holds shared NavAnimation presets. The backward preset swaps the forward pairs so push and pop
 * run reversed. MODAL returns the same modalAnimation instance. noAnimation sets every slot to
 * zero, unlike defaultAnimation, which takes NavAnimation's parameter defaults.
 */
package app.deeplink

import com.torvera.android.torvera_tv.R

object NavAnimations {
    val forwardAnimation = NavAnimation(
        enter = R.anim.nav_forward_enter_anim,
        exit = R.anim.nav_forward_exit_anim,
        popEnter = R.anim.nav_forward_pop_enter_anim,
        popExit = R.anim.nav_forward_pop_exit_anim,
    )

    val backwardAnimation = NavAnimation(
        enter = R.anim.nav_forward_pop_enter_anim,
        exit = R.anim.nav_forward_pop_exit_anim,
        popEnter = R.anim.nav_forward_enter_anim,
        popExit = R.anim.nav_forward_exit_anim,
    )

    val modalAnimation = NavAnimation(
        enter = R.anim.nav_default_pop_enter_anim,
        exit = R.anim.nav_default_pop_exit_anim,
        popEnter = R.anim.nav_default_pop_exit_anim,
        popExit = R.anim.nav_modal_pop_exit_anim,
    )

    /** The home-lists screen's name for [modalAnimation]. */
    val MODAL get() = modalAnimation

    val defaultAnimation = NavAnimation()

    val noAnimation = NavAnimation(
        enter = 0,
        exit = 0,
        popEnter = 0,
        popExit = 0,
    )
}
