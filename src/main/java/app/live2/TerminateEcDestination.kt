/*
 * A shared INSTANCE that sets up a NavOptionsBuilder for the TerminateEcTransition route with the
 * modal animation, overwriting any animation and route already set.
 */
package app.live2

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class TerminateEcDestination(arity: Int) : Lambda<Unit>(arity), Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptBuilder: NavOptionsBuilder) {
        navOptBuilder.animation = NavAnimations.modalAnimation
        navOptBuilder.route = "TerminateEcTransition"
    }

    companion object {
        @JvmField
        val INSTANCE: TerminateEcDestination = TerminateEcDestination(1)
    }
}
