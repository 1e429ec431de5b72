/*
 * Has the same effect as TerminateEcDestination: its INSTANCE sets the modal animation and the
 * TerminateEcTransition route on a NavOptionsBuilder, replacing whatever values those fields held.
 */
package app.live2

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class TerminateEcDestinationAlt(arity: Int) : Lambda<Unit>(arity), Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptBuilder: NavOptionsBuilder) {
        navOptBuilder.animation = NavAnimations.modalAnimation
        navOptBuilder.route = "TerminateEcTransition"
    }

    companion object {
        @JvmField
        val INSTANCE: TerminateEcDestinationAlt = TerminateEcDestinationAlt(1)
    }
}
