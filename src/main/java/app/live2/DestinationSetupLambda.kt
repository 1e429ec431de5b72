/*
 * A shared, stateless INSTANCE that, when applied to a NavOptionsBuilder, sets only popUpToFlags
 * to 1 and leaves the other options as they were.
 */
package app.live2

import app.deeplink.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class DestinationSetupLambda(arity: Int) : Lambda<Unit>(arity), Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptBuilder: NavOptionsBuilder) {
        navOptBuilder.popUpToFlags = 1
    }

    companion object {
        @JvmField
        val INSTANCE: DestinationSetupLambda = DestinationSetupLambda(1)
    }
}
