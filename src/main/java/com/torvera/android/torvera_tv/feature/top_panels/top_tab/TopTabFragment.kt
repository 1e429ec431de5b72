/*
 * Hosts the top tab as a Compose screen inside a view-based Hilt fragment. onCreateView builds a
 * TopTabNavigator from the injected DestinationResolver and logs a show event. It then inflates a
 * layout whose ComposeView renders TopTabContent, which receives the fragment. Content wires the
 * view model's state to TopTabPanelContent and turns each user action into a navigator call, so
 * navigator must be set before the composition first runs. onStart asks the view model to fetch
 * the top page every time the fragment starts.
 */
package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.torvera.puree.Puree
import bindings.FragmentTopTabBinding
import androidx.compose.material.Scaffold
import app.screen.ThemeColors
import app.screen.lightCoral
import toptab.TopTabViewModel
import app.auth.ui.TopTabContent
import app.auth.ui.TopTabPanelContent
import app.analytics2.DigestTrackingEvent

@AndroidEntryPoint(Fragment::class)
class TopTabFragment : Hilt_TopTabFragment() {
    @Inject
    lateinit var destinationResolver: DestinationResolver

    val viewModel: TopTabViewModel by viewModels()

    private lateinit var binding: FragmentTopTabBinding
    lateinit var navigator: TopTabPanel.TopTabNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before setContent, because Content reads navigator for its callbacks. It is
        // rebuilt for every new view.
        navigator = TopTabNavigator(this, destinationResolver)
        // Sends the show event each time the view is created, not on each start.
        Puree.send(DigestTrackingEvent(DigestTrackingEvent.DigestEventTab.TOP_TAB, DigestTrackingEvent.DigestEventAction.SHOW))
        binding = FragmentTopTabBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold {
                    TopTabContent(
                        containerColor = ThemeColors.lightCoral,
                        fragment = this@TopTabFragment
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * The top tab's page (TopTabContent calls it) with the view
     * model's state, its callbacks routed by the navigator.
     */
    @Composable
    fun Content() {
        TopTabPanelContent(
            uiState = viewModel.getState(),
            viewModel = viewModel,
            onLiveLocked = navigator::navigateToLanvaTiaSubscriber,
            onLiveOpen = navigator::navigateToLiveActivity,
            onMoreClick = navigator::navigateToLiveSchedules,
            onEpisodeClick = navigator::navigateToProgramDetail,
            onFreeArchive = navigator::navigateToArchiveActivity,
            onProgramClick = navigator::navigateToBrowser,
        )
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the tab reloads the page.
        viewModel.fetchTopPage()
    }
}
