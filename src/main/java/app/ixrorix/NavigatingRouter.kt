/*
 * Turns a program selection into navigation. It parses the id into program-detail params and
 * resolves a destination with a modal animation. It then navigates through the navigator found for
 * the fragment given at construction.
 */
package app.ixrorix

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import tracking.parseGlobalId
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class NavigatingRouter(
  private val fragment: Fragment,
  private val repository: DestinationResolver,
) : IxroRixScreen.Router {

  override fun onProgramSelected(programId: String) {
    val params = NavigationParams.ProgramDetailParams(programId.parseGlobalId(), true)
    val destination = repository.resolve(navigationParams = params) {
      animation = NavAnimations.modalAnimation
    }
    ContextUtils.findNavigator(fragment).navigate(destination)
  }
}
