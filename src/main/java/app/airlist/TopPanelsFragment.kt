/*
 * Shows a two-column grid of top panels loaded from a repository and turns taps into analytics
 * events and navigation. On every resume it logs the screen and calls fetchPanels, which sets the
 * loading, error and refresh flags on TopPanelsViewModel and runs the repository request in the
 * view model's scope. Results come back through the panels LiveData to the adapter, and each
 * banner carousel's banners go to bannerEvents, which the fragment turns into impression logs.
 * Panel taps pick a destination by item subtype, while banner taps open the banner URL in another
 * activity.
 */
package app.airlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics2.ScreenStayTimer
import app.analytics2.TopPanelEvent
import app.analytics2.ViewEvent
import app.analytics2.toGlobalId
import app.binding3.RefreshableListBinding
import app.cart.ui.DetailViewModel
import app.deeplink.Destination
import app.deeplink.DestinationFactory
import app.deeplink.NavAnimations
import app.live.HomeItem
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog
import com.torvera.puree.Puree
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.fragment.app.Fragment
import app.compat.ContextUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the top panels in a two-column grid.
 */
@AndroidEntryPoint(Fragment::class)
internal class TopPanelsFragment : Hilt_TopPanelsFragment() {

    /**
     * Scoped to this fragment, so the loaded panels and flags survive configuration changes while
     * the fragment instance lives.
     */
    private val viewModel by viewModels<TopPanelsViewModel>()
    /**
     * Shared with the host activity; only its event is used here, to scroll the list back to the
     * top.
     */
    private val subscriptionViewModel by activityViewModels<DetailViewModel>()
    private lateinit var binding: RefreshableListBinding
    /**
     * Created once per fragment instance, not per view, so it outlives view recreation;
     * onViewCreated reattaches it and the panels observer refills it.
     */
    private val adapter = TopPanelsAdapter(this::onPanelClicked, this::onBannerClicked)
    @Inject lateinit var destinationFactory: DestinationFactory

    /**
     * Read lazily because resources are only available once the fragment is attached. Both values
     * go to the repository request and do not change the grid's own fixed count of two spans.
     */
    private val panelSpanCount: Int by lazy { resources.getInteger(R.integer.live_top_panel_columns) }
    private val bannerSpanCount: Int by lazy { resources.getInteger(R.integer.panel_carousel_offset) }

    /**
     * Its callback ignores the Int it receives and always sends the same main-live screen-stay
     * log.
     */
    private val screenStayLogger = ScreenStayTimer(
        { _: Int -> Puree.send(ScreenStayLog(ScreenStayLog.View.PROGRAM_MAIN_LIVE)) },
        ScreenStayLog.View.PROGRAM_MAIN_LIVE.label
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, before any view exists, so the timer follows the fragment's lifecycle
        // rather than each view's.
        lifecycle.addObserver(screenStayLogger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here before onViewCreated and the scroll observer read the lateinit field.
        binding = RefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Puree.send(ViewEvent(
            ViewEvent.ScreenLabel.EPISODE_LIST,
            ViewEvent.ViewEventLabel.SHOW_EPISODE_LIST,
            null
        ))
        Puree.send(TopPanelEvent(TopPanelEvent.Action.SHOW_TOP_PANELS))
        // Runs on every resume, including returns from the screens opened below, so the panels
        // reload each time the fragment comes back to the foreground.
        fetchPanels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listViewModel = viewModel
        // The fragment itself serves as the item view model for the layout's bindings.
        binding.itemViewModel = this

        binding.refreshLayout.setColorSchemeResources(R.color.pink)

        // An item with layout item_top_panel takes one of the two spans (half a row), and every
        // other type takes both. For example, a carousel at position 0 fills its row and the next
        // two panels sit side by side.
        val manager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == R.layout.item_top_panel) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(TopPanelItemDecoration(requireContext()))
        binding.recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner so observers detach when the view is destroyed and do not
        // pile up when it is recreated.
        viewModel.panels.observe(viewLifecycleOwner) { panels ->
            adapter.submitList(panels)
        }
        // Sends one impression log per banner in each list received; the banners' contents are not
        // read.
        viewModel.bannerEvents.observe(viewLifecycleOwner) { banners ->
            banners.forEach {
                Puree.send(
                    SubscriptionBannerLog(
                        SubscriptionBannerLog.View.TOP_PANELS_BANNER
                    )
                )
            }
        }

        subscriptionViewModel.event.observe(viewLifecycleOwner) {
            // Scroll back to the top whenever the activity-scoped event fires.
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Clears the error flag and marks loading before launching. isRefreshing is raised only when
     * the previous attempt failed, so a retry after an error shows the refresh spinner. The
     * request runs in viewModelScope and so keeps going if the view is destroyed.
     */
    fun fetchPanels() {
        with(viewModel) {
            isLoading.value = true
            if (hasError.value == true) isRefreshing.value = true
            hasError.value = false

            viewModelScope.launch {
                try {
                    val result = repository.getTopPanels(panelSpanCount, bannerSpanCount, panelSpanCount)
                    panels.value = result
                    // Each banner carousel in the result posts its banner list in turn; a result
                    // with no carousel posts nothing.
                    result.filterIsInstance<HomeItem.BannerCarousel>()
                        .forEach { bannerEvents.value = it.banners }
                } catch (e: Throwable) {
                    // Any Throwable is logged and sets hasError, and panels keeps whatever it held
                    // before.
                    Timber.e(e)
                    hasError.value = true
                } finally {
                    // Both flags are cleared whether the request succeeded or failed.
                    isLoading.value = false
                    isRefreshing.value = false
                }
            }
        }
    }

    /**
     * Each branch sends a view event and a tap event before navigating; the destination depends on
     * the item subtype.
     */
    private fun onPanelClicked(item: HomeItem) {
        when (item) {
            is HomeItem.OnAirEpisode -> {
                // Non-banner on-air episodes open the live screen by raw id with NEW_TASK and
                // CLEAR_TOP flags. Banner ones open episode detail as a modal, using the id passed
                // through toGlobalId.
                if (!item.isBanner) {
                    Puree.send(ViewEvent(
                        ViewEvent.ScreenLabel.LIVE,
                        ViewEvent.ViewEventLabel.SHOW_LIVE,
                        ViewEvent.TargetLabel.EPISODE_LIST
                    ))
                    Puree.send(TopPanelEvent(TopPanelEvent.Action.TAP_ON_AIR_EPISODE))
                    val destination = destinationFactory.createDestination(Destination.Live(item.id)) {
                        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    ContextUtils.findNavigator(this).navigate(destination)
                } else {
                    Puree.send(ViewEvent(
                        ViewEvent.ScreenLabel.EPISODE_DETAIL,
                        ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                        ViewEvent.TargetLabel.EPISODE_LIST
                    ))
                    Puree.send(TopPanelEvent(TopPanelEvent.Action.TAP_ON_AIR_EPISODE_BANNER))
                    val destination = destinationFactory.createDestination(
                        Destination.Episode(toGlobalId(item.id, "Episode"))
                    ) {
                        animation = NavAnimations.MODAL
                    }
                    ContextUtils.findNavigator(this).navigate(destination)
                }
            }
            is HomeItem.UpcomingEpisode -> {
                Puree.send(ViewEvent(
                    ViewEvent.ScreenLabel.EPISODE_DETAIL,
                    ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                    ViewEvent.TargetLabel.EPISODE_LIST
                ))
                // Upcoming episodes open episode detail modally, in the same way as the on-air
                // banner branch.
                Puree.send(TopPanelEvent(TopPanelEvent.Action.TAP_SCHEDULED_EPISODE))
                val destination = destinationFactory.createDestination(
                    Destination.Episode(toGlobalId(item.id, "Episode"))
                ) {
                    animation = NavAnimations.MODAL
                }
                ContextUtils.findNavigator(this).navigate(destination)
            }
            is HomeItem.Spacer -> {
                Puree.send(ViewEvent(
                    ViewEvent.ScreenLabel.EPISODE_DETAIL,
                    ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
                    ViewEvent.TargetLabel.EPISODE_LIST
                ))
                // Logged as an archived-episode tap; the detail destination is built from the
                // fixed id 0 rather than from the item.
                Puree.send(TopPanelEvent(TopPanelEvent.Action.TAP_ARCHIVED_EPISODE))
                val destination = destinationFactory.createDestination(
                    Destination.Episode(toGlobalId(0, "Episode"))
                ) {
                    animation = NavAnimations.MODAL
                }
                ContextUtils.findNavigator(this).navigate(destination)
            }
            else -> {
                // Reached for any HomeItem subtype not matched above, so the adapter may pass only
                // these three through this callback.
                throw IllegalArgumentException("Illegal TopPanel.")
            }
        }
    }

    private fun onBannerClicked(banner: HomeItem.Banner) {
        // The tap is logged before the launch attempt, so it is counted even when no app can open
        // the URL.
        Puree.send(TopPanelEvent(TopPanelEvent.Action.TAP_TOP_PANEL_BANNER))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no activity able to handle the URL, the exception is only logged and the tap
            // does nothing else.
            Timber.e(e)
        }
    }
}
