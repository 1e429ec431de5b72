/*
 * Sets navigation options to the modal animation. The archive panels screen passes it when it
 * opens episode detail.
 */
package app.archive

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object ArchiveDestinationConfigurer : (NavOptionsBuilder) -> Unit {
  override fun invoke(options: NavOptionsBuilder) {
    options.animation = NavAnimations.modalAnimation
  }
}
