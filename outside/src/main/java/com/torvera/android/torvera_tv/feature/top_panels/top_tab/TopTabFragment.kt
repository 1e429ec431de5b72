package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import F0.X1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.torvera.puree.Puree
import databinding.FragmentTopTabBinding
import app.screen.Scaffold
import app.screen.ThemeColors
import toptab.TopTabViewModel
import toptabui.BaseFragment
import app.auth.ui.TopTabContent
import app.analytics2.DigestTrackingEvent

/**
 * Shows the top tab as Compose content inside a view-based fragment.
 */
class TopTabFragment : BaseFragment() {
    val viewModel: TopTabViewModel by viewModels()

    private lateinit var binding: FragmentTopTabBinding
    lateinit var navigator: TopTabPanel.TopTabNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent on every view creation, so rebuilding the view logs another show event.
        Puree.send(DigestTrackingEvent(DigestTrackingEvent.DigestEventTab.TOP_TAB, DigestTrackingEvent.DigestEventAction.SHOW))
        binding = FragmentTopTabBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            setViewCompositionStrategy(X1_2.a_2.a)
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

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to the tab fetches the top page again.
        viewModel.fetchTopPage()
    }
}
