/*
 * Sets up navigation options for the archive route by applying the modal animation.
 */
package app.archive

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object ArchiveRouteDestination : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.animation = NavAnimations.modalAnimation
    }
}
