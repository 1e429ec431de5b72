/*
 * Puts the episode list screen into a fragment and turns a selection in that list into navigation
 * to a program detail. onCreateView returns a ComposeView whose content is
 * EpisodeListScreen.Content, given the fragment-scoped view model and the fragment itself as the
 * selection listener; the screen then calls onProgramSelected, which builds a destination with the
 * injected resolver and hands it to the navigator.
 */
package app.episodes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.ComposeUtils
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import app.screen.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The screen of NavigationParams.EpisodeListParams: shows
 * [EpisodeListScreen] with its view model; a selected episode opens its program's detail.
 */
@AndroidEntryPoint(Fragment::class)
class EpisodeListFragment : Hilt_EpisodeListFragment(), EpisodeListScreen.ProgramSelectListener {

    @Inject
    lateinit var destinationResolver: DestinationResolver

    private val viewModel: EpisodeListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it is torn
            // down with the fragment's view instead of when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.AppTheme {
                    EpisodeListScreen.Content(viewModel, this@EpisodeListFragment, Modifier.fillMaxSize())
                }
            }
        }

    /**
     * Called by the list screen. The id is converted with ComposeUtils.parseGlobalId before it
     * goes into ProgramDetailParams, and the destination is pushed with the modal animation on the
     * navigator that ContextUtils.findNavigator returns for this fragment.
     */
    override fun onProgramSelected(episodeId: String) {
        // The list hands over the program id (see EpisodeListScreen.ProgramList).
        val destination = destinationResolver.resolve(NavigationParams.ProgramDetailParams(ComposeUtils.parseGlobalId(episodeId), true)) {
            animation = NavAnimations.modalAnimation
        }
        ContextUtils.findNavigator(this).navigate(destination)
    }
}
