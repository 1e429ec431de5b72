package app.ixrorix

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class NavigatingRouter(
  private val fragment: Fragment,
  private val repository: DestinationResolver,
) : IxroRixScreen.Router {

  override fun onProgramSelected(programId: String) {
    val params = NavigationParams.ProgramDetailParams(programId, true)
    val destination = repository.createDestination(params = params) {
      // Program detail opens with the modal animation.
      animation = NavAnimations.modalAnimation
    }
    // The fragment must be attached to a NavController host; findNavController throws otherwise.
    fragment.findNavController().navigate(destination)
  }
}
