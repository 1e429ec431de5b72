/*
 * A second archive route configuration that also applies the modal animation to navigation
 * options.
 */
package app.archive

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object ArchiveRouteDestinationAlt : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.animation = NavAnimations.modalAnimation
    }
}
