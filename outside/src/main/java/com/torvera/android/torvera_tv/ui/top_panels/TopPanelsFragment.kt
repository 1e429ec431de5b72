/*
 * Shows the top panels and banners in a two-column grid and reloads them from the view model on
 * every resume. Taps open a live screen, a detail destination or an external viewer, and each tap
 * sends analytics logs through Puree. The view model's panels feed the adapter, and each banner it
 * delivers is logged once. An event on the shared activity view model scrolls the list back to the
 * top, and a lifecycle observer times how long the screen stays shown.
 */
package com.torvera.android.torvera_tv.ui.top_panels

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.main.MainShareViewModel
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PanelTapLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.TopPanelLogs
import com.torvera.android.torvera_tv.core.data.model.TopPanel
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.databinding.FragmentTopPanelsBinding
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.puree.Puree
import timber.log.Timber

class TopPanelsFragment : PanelsBaseFragment() {

    private val topPanelsViewModel: TopPanelsViewModel by viewModels()
    private val mainShareViewModel: MainShareViewModel by activityViewModels()

    private lateinit var binding: FragmentTopPanelsBinding

    /**
     * Created with the fragment; the adapter calls back into these two methods when an item is
     * tapped.
     */
    private val panelAdapter = TopPanelsAdapter(::onPanelClicked, ::onBannerClicked)

    private val coverImageSize by lazy { resources.getInteger(R.integer.cover_image_size) }

    private val bannerImageSize by lazy { resources.getInteger(R.integer.banner_image_size) }

    /**
     * The timer reports through ScreenStayReporter and only starts seeing lifecycle events once it
     * is registered in onCreate.
     */
    private val screenStayTimer = ScreenStayTimer(ScreenStayReporter::logScreenStay, ScreenStayLog.View.PROGRAM_MAIN_LIVE.value)

    private fun onBannerClicked(banner: TopPanel.Banner) {
        Puree.send(TopPanelLogs.tapBanner(banner.id))

        // If no installed activity can handle the banner URL, the exception is only logged and the
        // tap has no other effect.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    private fun onPanelClicked(panel: TopPanel) {
        when (panel) {
            is TopPanel.LivePanel -> {
                // A live panel that is not on air opens LiveActivity directly, while an on-air one
                // goes to the same detail destination that episode and feature panels use.
                if (!panel.isOnAir) {
                    Puree.send(PanelTapLogs.openLive(panel.id))
                    Puree.send(TopPanelLogs.tapLive(panel.id))
                    startActivity(LiveActivity.createIntent(requireContext(), panel.id))
                } else {
                    Puree.send(PanelTapLogs.openDetail(panel.id))
                    Puree.send(TopPanelLogs.tapOnAirLive(panel.id))
                    findNavController().navigate(TopPanelsFragmentDirections.actionToPanelDetail(panel.id))
                }
            }
            is TopPanel.EpisodePanel -> {
                Puree.send(PanelTapLogs.openDetail(panel.id))
                Puree.send(TopPanelLogs.tapEpisode(panel.id))
                findNavController().navigate(TopPanelsFragmentDirections.actionToPanelDetail(panel.id))
            }
            is TopPanel.FeaturePanel -> {
                Puree.send(PanelTapLogs.openDetail(panel.id))
                Puree.send(TopPanelLogs.tapFeature(panel.id))
                findNavController().navigate(TopPanelsFragmentDirections.actionToPanelDetail(panel.id))
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework attaches the returned root view itself.
        binding = FragmentTopPanelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Puree.send(PanelTapLogs.view())
        Puree.send(TopPanelLogs.view())
        // The load runs on every resume, not only on first creation, so coming back to this screen
        // always fetches fresh panels.
        refreshPanels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets layout expressions observe the view model's LiveData
        // until the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = topPanelsViewModel
        // Exposes this fragment to layout expressions.
        binding.fragment = this

        binding.refreshLayout.setColorSchemeResources(R.color.tv_orange)

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (panelAdapter.getItemViewType(position)) {
                            // Episode items take one of the two spans, so two sit side by side,
                            // and every other view type fills the row. For example, the types
                            // banner, episode, episode, feature give three rows: banner, then two
                            // episodes, then feature.
                            R.layout.item_top_planning_episode -> 1
                            else -> 2
                        }
                    }
                }
            }

            addItemDecoration(SpaceItemDecoration(requireContext()))
            adapter = panelAdapter
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        topPanelsViewModel.panels.observe(viewLifecycleOwner, Observer {
            panelAdapter.submitList(it)
        })

        // One shared observer object sends one log per banner in each delivered list.
        topPanelsViewModel.banners.observe(viewLifecycleOwner, SubscriptionBannerObserver)

        // The event's value is ignored; any emission scrolls the list to the top.
        mainShareViewModel.actionEvent.observe(viewLifecycleOwner, Observer {
            binding.recyclerView.scrollToPosition(0)
        })
    }

    fun refreshPanels() {
        // coverImageSize is passed as both the logo size and the cover size. The lazy sizes are
        // first read here, after the fragment is attached and its resources are available.
        topPanelsViewModel.loadPanels(coverImageSize, bannerImageSize, coverImageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(screenStayTimer)
    }

    companion object {
        private object ScreenStayReporter {
            @JvmStatic
            fun logScreenStay(viewTime: Int) {
                Puree.send(ScreenStayLog(ScreenStayLog.View.PROGRAM_MAIN_LIVE, viewTime))
            }
        }

        private object SubscriptionBannerObserver : Observer<List<TopPanel.Banner>> {
            override fun onChanged(info: List<TopPanel.Banner>?) {
                // A null or empty list sends no log.
                info?.forEach { it ->
                    Puree.send(
                        SubscriptionBannerLog(SubscriptionBannerLog.View.TOP_PANELS_BANNER, bannerId = it.id)
                    )
                }
            }
        }
    }
}
