/*
 * Turns requests from the category screen into navigation actions. Each method builds a
 * NavigationParams subtype and has the DestinationResolver turn it into an action with the modal
 * animation. It then navigates with the navigator that ContextUtils finds for the hosting
 * fragment.
 */
package app.archive2

import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import app.analytics2.ComposeUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams

internal class ArchiveRouter(
    val fragment: Fragment,
    val dispatcher: DestinationResolver
) : CategoryScreen.CategoryNavigator {
    override fun navigateToProgramDetail(programId: String) {
        // The program id arrives as a GlobalID and is parsed, and episodeTab is always true for
        // this route.
        val params = NavigationParams.ProgramDetailParams(
            programId = ComposeUtils.parseGlobalId(programId),
            episodeTab = true
        )
        // The trailing lambda configures the resolved action, and only its animation is set here.
        val action = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(action)
    }

    override fun navigateToBrowser(url: String) {
        // The url is passed on unchanged.
        val params = NavigationParams.BrowserParams(url = url)
        val action = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(action)
    }

    override fun navigateToEpisodeDetail(encodedEpisodeId: String) {
        // Unlike program and product ids, the episode id is passed through without parseGlobalId.
        val params = NavigationParams.EpisodeDetailParams(encodedEpisodeId = encodedEpisodeId)
        val action = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(action)
    }

    override fun navigateToEcProductRuleDetail(productId: String) {
        // productId is a GlobalID, need to parse to get the actual product rule ID
        val actualProductId = ComposeUtils.parseGlobalId(productId)
        val params = NavigationParams.EcProductRuleDetailParams(ecProductRuleId = actualProductId)
        val action = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(fragment).navigate(action)
    }
}
