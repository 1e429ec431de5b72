/*
 * Groups four animation resource ids, defaulting to the default enter and exit resources for both
 * push and pop.
 */
package app.deeplink

import com.torvera.android.torvera_tv.R

data class NavAnimation(
    val enter: Int = R.anim.nav_default_enter_anim,
    val exit: Int = R.anim.nav_default_exit_anim,
    val popEnter: Int = R.anim.nav_default_enter_anim,
    val popExit: Int = R.anim.nav_default_exit_anim,
)
