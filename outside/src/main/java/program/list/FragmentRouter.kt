package program.list

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class FragmentRouter(
    private val fragment: Fragment,
    private val navigator: DestinationResolver
) : ProgramListScreen.ProgramRouter {
    
    override fun onProgramSelected(programId: String) {
        // Every selection from this list opens the detail in gold demo mode.
        val params = NavigationParams.ProgramDetailParams(programId, isGoldDemo = true)
        
        val destination = navigator.createDestination(params) {
            animation = NavAnimations.modalAnimation
        }
        
        // This throws if the fragment is not hosted in a navigation graph.
        val navController = fragment.findNavController()
        navController.navigate(destination)
    }
}
