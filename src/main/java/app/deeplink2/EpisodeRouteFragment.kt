/*
 * Routes an episode deep link when its view is created. Signed-in state comes from the two sources
 * on EpisodeRouteViewModel. A signed-in user causes a view event to be sent and the episode detail
 * to be opened; anyone else goes to the stop screen. In both cases the host activity finishes
 * afterwards.
 */
package app.deeplink2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.destinationNavigator
import app.analytics2.ComposeUtils
import app.analytics2.ViewEvent
import app.binding3.ContentIncludeBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import com.torvera.puree.Puree
import javax.inject.Inject

/**
 * Opens the episode detail screen when signed in, otherwise the stop screen,
 * then finishes the activity.
 */
@AndroidEntryPoint(Fragment::class)
class EpisodeRouteFragment : Hilt_EpisodeRouteFragment() {

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * Read lazily, and only in the signed-in branch. A missing or wrongly typed argument therefore
     * throws only for signed-in users.
     */
    private val arguments: NavigationParams.DeeplinkResolverParams by lazy {
        val params: NavigationParams? = getArguments()?.getParcelable("KEY_ARGUMENTS")
        checkNotNull(params) { "Fragment must have extra." } as NavigationParams.DeeplinkResolverParams
    }
    private val viewModel: EpisodeRouteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ContentIncludeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both checks must be true. If either one is false, the user is sent to the stop screen.
        val loggedIn = viewModel.firebaseUserRepository.isLoggedIn
        val tokenExists = viewModel.userRepository.isLoggedIn()
        if (loggedIn && tokenExists) {
            val episodeId = arguments.episodeId
            // The view event is sent before navigation, and only for signed-in users.
            Puree.send(
                ViewEvent(
                    ViewEvent.ScreenLabel.EPISODE_DETAIL,
                    ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                    ViewEvent.TargetLabel.EPISODE_URL
                )
            )

            // The detail screen receives an id built by ComposeUtils.buildGlobalId from the raw
            // episode id and the type name "Episode", not the raw id itself.
            val destination = destinationFactory.resolve(
                NavigationParams.EpisodeDetailActivityParams(encodedEpisodeId = ComposeUtils.buildGlobalId(episodeId, "Episode")),
                NoOpNavOptionsBuilder
            )
            destinationNavigator.navigate(destination)
        } else {
            val destination = destinationFactory.resolve(NavigationParams.StopParams, NoOpNavOptionsBuilder)
            destinationNavigator.navigate(destination)
        }
        requireActivity().finish()
    }
}
