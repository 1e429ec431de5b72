/*
 * Sets navigation options to the modal animation. The archive panels screen passes it when it
 * opens the free archived episodes list.
 */
package app.archive

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

internal object EpisodeDestinationConfigurer : (NavOptionsBuilder) -> Unit {
  override fun invoke(options: NavOptionsBuilder) {
    options.animation = NavAnimations.modalAnimation
  }
}
