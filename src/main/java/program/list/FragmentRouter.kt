/*
 * Turns a program selection on the list screen into navigation. The selected id is wrapped in
 * detail parameters, the resolver builds a destination with a modal animation, and the fragment's
 * navigator is looked up and asked to navigate there.
 */
package program.list

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.analytics2.ComposeUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

class FragmentRouter(
    private val fragment: Fragment,
    private val navigator: DestinationResolver
) : ProgramListScreen.ProgramRouter {
    
    override fun onProgramSelected(programId: String) {
        // Every selection from this list opens the detail on its episode tab.
        val params = NavigationParams.ProgramDetailParams(ComposeUtils.parseGlobalId(programId), episodeTab = true)
        
        val destination = navigator.resolve(params) {
            animation = NavAnimations.modalAnimation
        }
        
        // The navigator is looked up on each selection rather than stored, so the router keeps
        // only the fragment and the resolver.
        val navController = ContextUtils.findNavigator(fragment)
        navController.navigate(destination)
    }
}
