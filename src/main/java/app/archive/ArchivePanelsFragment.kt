/*
 * Shows the archive panels in one two-column grid RecyclerView, built from ten adapters chained by
 * a ConcatAdapter. Each emission of viewModel.panels is split across those adapters, and header
 * and load-more rows are shown only when their section has items. Every tap sends a Puree tracking
 * event. Most taps then resolve a destination through destinationFactory and navigate to it, while
 * a banner tap opens its URL with an ACTION_VIEW intent. onResume calls refreshPanels, which
 * resets the view model's flags and then launches the fetch. GridSpacingItemDecoration reads the
 * same span lookup as the layout manager, so padding follows each cell's column.
 */
package app.archive

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.compat.ContextUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ArchiveTrackingEvent
import app.analytics2.ComposeUtils
import app.analytics2.ViewEvent
import app.compat.dpToPx
import app.binding3.ScreenBaseBinding as ArchivePanelsBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.ui.click.ArchiveBannerAdapter
import app.ui.click.EpisodeAdapter
import app.ui.click.EpisodeDigestRowAdapter
import app.ui.click.LoadMoreAdapter
import app.ui.click.ProgramAdapter
import app.ui.click.StaticLayoutAdapter
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog
import com.torvera.puree.Puree
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * - パネル型で番組やエピソードが表示されます
 */
@AndroidEntryPoint(Fragment::class)
internal class ArchivePanelsFragment : Hilt_ArchivePanelsFragment() {
  /**
   * Hilt injects this field. Every navigating click handler uses it to turn NavigationParams plus
   * an options configurer into a destination.
   */
  @Inject
  lateinit var destinationFactory: DestinationResolver

  /**
   * Assigned in onCreateView and read from onViewCreated onward; any read before that throws
   * because the property is lateinit.
   */
  private lateinit var binding: ArchivePanelsBinding

  private val viewModel: ArchivePanelsViewModel by viewModels()
  /**
   * Shared with the host activity; this fragment reads only its navigationEvent.
   */
  private val archiveViewModel by activityViewModels<ArchiveViewModel>()

  /**
   * Each adapter gets a bound method reference, so a tap on one of its rows runs the matching
   * handler below.
   */
  private val bannerAdapter = ArchiveBannerAdapter(::onClickedBanner)
  private val digestAdapter = EpisodeDigestRowAdapter(::onClickedDigest)
  private val bannerHeaderAdapter = StaticLayoutAdapter(R.layout.item_view_all_banners_header)
  private val episodeAdapter = EpisodeAdapter(::onClickedEpisode)
  private val episodeHeaderAdapter = StaticLayoutAdapter(R.layout.item_view_all_episodes_header)
  /**
   * Both episode adapters share onClickedEpisode, so taps in either section are tracked and routed
   * the same way.
   */
  private val goldEpisodeAdapter = EpisodeAdapter(::onClickedEpisode)
  private val moreEpisodesAdapter = LoadMoreAdapter(::onClickedMoreEpisodes)
  private val programHeaderAdapter = StaticLayoutAdapter(R.layout.item_view_all_programs_header)
  private val programAdapter = ProgramAdapter(::onClickedProgram)
  private val moreProgramsAdapter = LoadMoreAdapter(::onClickedMorePrograms)

  /**
   * If no installed app can handle the URL, the ActivityNotFoundException is logged and the tap
   * does nothing else.
   */
  private fun onClickedBanner(banner: ArchivePanel.Banner) {
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_ARCHIVE_PANEL_BANNER))
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Timber.e(e)
    }
  }

  /**
   * A digest tap is only tracked; it does not navigate.
   */
  private fun onClickedDigest(digest: EpisodeDigest) {
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_EPISODE_DIGEST))
  }

  private fun onClickedMoreEpisodes() {
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_ARCHIVED_EPISODE_LOAD_MORE))
    val destination =
      destinationFactory.resolve(NavigationParams.FreeArchivedEpisodesParams, EpisodeDestinationConfigurer)
    ContextUtils.findNavigator(this).navigate(destination)
  }

  /**
   * programStatusEnded is passed as false for every program, whatever the program's own state.
   */
  private fun onClickedProgram(program: Program) {
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_GOLD_ARCHIVED_PROGRAM))
    // gold_onlyを常にfalseにする
    val destination =
      destinationFactory.resolve(
        NavigationParams.DortaZaParams(
          programId = program.id,
          programTitle = program.fullTitle,
          programStatusEnded = false,
        ),
        ArchiveRouteDestinationAlt,
      )
    ContextUtils.findNavigator(this).navigate(destination)
  }

  private fun onClickedMorePrograms() {
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_GOLD_ARCHIVED_PROGRAM_LOAD_MORE))
    val destination =
      destinationFactory.resolve(NavigationParams.GoldProgramsParams, ArchiveRouteDestination)
    ContextUtils.findNavigator(this).navigate(destination)
  }

  /**
   * Two events are sent for each tap: a screen view event and the archive tap event.
   */
  private fun onClickedEpisode(episodeId: Int) {
    Puree.send(
      ViewEvent(
        ViewEvent.ScreenLabel.EPISODE_DETAIL,
        ViewEvent.ViewEventLabel.SHOW_EPISODE_DETAIL,
        ViewEvent.TargetLabel.ARCHIVE_PANELS,
      ),
    )
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.TAP_ARCHIVED_EPISODE))
    val destination =
      destinationFactory.resolve(
        NavigationParams.EpisodeDetailActivityParams(encodedEpisodeId = ComposeUtils.buildGlobalId(episodeId, "Episode")),
        ArchiveDestinationConfigurer,
      )
    ContextUtils.findNavigator(this).navigate(destination)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment manager adds the returned view to the container
    // itself.
    binding = ArchivePanelsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    Puree.send(ArchiveTrackingEvent(ArchiveTrackingEvent.Event.SHOW_ARCHIVE_PANELS))
    // Runs on every resume, including a return from a screen this fragment opened, so the panels
    // are fetched again each time.
    refreshPanels()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // Bound LiveData stops updating the layout once the view is destroyed, even though the
    // fragment itself lives on.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setFragment(this)
    binding.setViewModel(viewModel)
    binding.panelsViewSwipe.setColorSchemeResources(R.color.primary_main)
    // With isolated view types off, the adapters share one view-type space, so rows of the same
    // type can reuse holders across sections.
    val concatAdapter =
      ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        bannerAdapter,
        digestAdapter,
        bannerHeaderAdapter,
        episodeAdapter,
        episodeHeaderAdapter,
        goldEpisodeAdapter,
        moreEpisodesAdapter,
        programHeaderAdapter,
        programAdapter,
        moreProgramsAdapter,
      )
    binding.panelsView.adapter = concatAdapter
    // The layout manager and the decoration use one lookup so their span decisions never disagree.
    val spanSizeLookup = ArchivePanelSpanSizeLookup(concatAdapter)
    binding.panelsView.layoutManager =
      GridLayoutManager(requireContext(), 2).apply {
        this.spanSizeLookup = spanSizeLookup
      }
    binding.panelsView.addItemDecoration(GridSpacingItemDecoration(requireContext(), spanSizeLookup))

    // Each emission rewrites every section: plain adapters get notifyDataSetChanged and list
    // adapters get submitList.
    viewModel.panels.observe(viewLifecycleOwner) { panels ->
      bannerAdapter.banners = panels.banners
      bannerAdapter.notifyDataSetChanged()
      digestAdapter.digests = panels.digests
      digestAdapter.notifyDataSetChanged()
      val bannerHeaderVisibility = panels.endedEpisodes.isNotEmpty()
      bannerHeaderAdapter.visible = bannerHeaderVisibility
      bannerHeaderAdapter.notifyDataSetChanged()
      episodeAdapter.submitList(panels.endedEpisodes)
      // The free-episodes header and its load-more row both depend on freeEpisodes being
      // non-empty.
      val episodeVisibility = panels.freeEpisodes.isNotEmpty()
      episodeHeaderAdapter.visible = episodeVisibility
      episodeHeaderAdapter.notifyDataSetChanged()
      goldEpisodeAdapter.submitList(panels.freeEpisodes)
      moreEpisodesAdapter.visible = episodeVisibility
      moreEpisodesAdapter.notifyDataSetChanged()
      // The programs header and its load-more row appear or disappear together.
      val programVisibility = panels.programs.isNotEmpty()
      programHeaderAdapter.visible = programVisibility
      programHeaderAdapter.notifyDataSetChanged()
      programAdapter.submitList(panels.programs)
      moreProgramsAdapter.visible = programVisibility
      moreProgramsAdapter.notifyDataSetChanged()
    }
    viewModel.banners.observe(viewLifecycleOwner) { banners ->
      banners.forEach {
        Puree.send(SubscriptionBannerLog(SubscriptionBannerLog.View.ARCHIVE_PANELS_BANNER))
      }
    }

    // イベントを受けたら先頭へスクロール
    archiveViewModel.navigationEvent.observe(viewLifecycleOwner) {
      // Any event from the activity's view model scrolls the grid back to its first row.
      binding.panelsView.scrollToPosition(0)
    }
  }

  fun refreshPanels() {
    // isLoading is raised only when the previous load ended in error. For example, errorEvent true
    // gives isRefreshing true, isLoading true and errorEvent false; a null or false errorEvent
    // raises only isRefreshing.
    viewModel.isRefreshing.value = true
    if (viewModel.errorEvent.value == true) {
      viewModel.isLoading.value = true
    }
    viewModel.errorEvent.value = false
    // The fetch runs in the view model's scope, so it survives view recreation and is cancelled
    // only when the view model is cleared.
    viewModel.viewModelScope.launch(block = FetchPanelsCoroutine(viewModel))
  }

  internal class GridSpacingItemDecoration(context: Context, val spanSizeLookup: GridLayoutManager.SpanSizeLookup) :
    RecyclerView.ItemDecoration() {
    /**
     * The dp values are converted to pixels once, when the decoration is built.
     */
    private val horizontalSpacing: Int = context.dpToPx(16f).toInt()
    private val verticalSpacing: Int = context.dpToPx(8f).toInt()

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State,
    ) {
      val position = parent.getChildLayoutPosition(view)
      // This happens for views with no layout position yet, such as one being removed; they get no
      // offsets.
      if (position == RecyclerView.NO_POSITION) {
        return
      }

      val spanSize = spanSizeLookup.getSpanSize(position)
      // Full-width rows get no padding; only half-width grid cells are spaced.
      if (spanSize >= 2) {
        return
      }

      val spanIndex = spanSizeLookup.getSpanIndex(position, 2)
      outRect.top = verticalSpacing
      outRect.bottom = verticalSpacing
      // With two spans, index 0 is the left column. If 16dp is 42px, a left cell gets left 42 and
      // right 21, and a right cell gets left 21 and right 42. That leaves 42px at both outer edges
      // and 21 + 21 = 42px between the columns.
      outRect.left = if (spanIndex == 0) horizontalSpacing else horizontalSpacing / 2
      outRect.right = if (spanIndex == 1) horizontalSpacing else horizontalSpacing / 2
    }
  }
}
