/*
 * Shows the archive panels as one two-column grid built from eleven section adapters joined in a
 * ConcatAdapter, whose fixed order is the order on screen. Each emission of the view model's
 * panels updates every section: list sections get their items, while title and "more" sections get
 * only whether their list is non-empty. onResume logs a view and reloads, so panels are fetched
 * again on every return to the fragment. Taps reach the fragment through callbacks given to the
 * adapters, which log through Puree and then start an activity or navigate. A span lookup and an
 * item decoration share the rule that only gold archived program items take one column.
 */
package com.torvera.android.torvera_tv.ui.archive_panels

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.main.MainShareViewModel
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ArchivePanelLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PanelTapLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PlayerLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.util.Dimensions
import com.torvera.android.torvera_tv.databinding.FragmentArchivePanelsBinding
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.BannerAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.ChallengeAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.DigestAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.EpisodeAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.MoreAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.ProgramAdapter
import com.torvera.android.torvera_tv.ui.archive_panels.adapter.TitleAdapter
import com.torvera.android.torvera_tv.ui.episode_digests.EpisodeDigestsActivity
import com.torvera.puree.Puree
import timber.log.Timber

class ArchivePanelsFragment :
    BaseArchivePanelsFragment() {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentArchivePanelsBinding

    /**
     * The adapters are fields, so they are created with the fragment and reused when its view is
     * recreated. Each receives its tap handler as a function reference.
     */
    private val bannerAdapter = BannerAdapter(::openBanner)
    private val digestAdapter = DigestAdapter(::openDigest)
    /**
     * The ended and free episode sections have separate title layouts but share navigateToEpisode.
     */
    private val endedEpisodeTitleAdapter: TitleAdapter = TitleAdapter(R.layout.item_archive_panels_ended_episode_title)
    private val endedEpisodeAdapter = EpisodeAdapter(::navigateToEpisode)
    private val freeEpisodeTitleAdapter: TitleAdapter = TitleAdapter(R.layout.item_archive_panels_free_episode_title)
    private val freeEpisodeAdapter = EpisodeAdapter(::navigateToEpisode)
    private val moreEpisodesAdapter = MoreAdapter(::navigateToFreeArchivedEpisodes)
    private val programTitleAdapter = TitleAdapter(R.layout.item_archive_panels_program_title)
    private val programAdapter = ProgramAdapter(::navigateToProgram)
    private val moreProgramsAdapter = MoreAdapter(::navigateToGoldPrograms)
    private val challengeAdapter = ChallengeAdapter(::navigateToChallenge)

    /**
     * Scoped to this fragment, while shareViewModel is scoped to the activity and so is shared
     * with it.
     */
    private val archiveViewModel: ArchivePanelsViewModel by viewModels()
    private val shareViewModel: MainShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArchivePanelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The view is logged and the panels are reloaded on first display and on every resume.
        Puree.c(ArchivePanelLogs.viewed())
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lifecycle owner lets LiveData used in the layout update it. The fragment and the
        // view model are exposed to the layout's binding expressions.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = archiveViewModel
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.tv_orange)

        setupRecyclerView()

        // All eleven adapters are updated on each emission. A section whose list is empty shows
        // neither its title nor its "more" item.
        archiveViewModel.panels.observe(viewLifecycleOwner) {
            bannerAdapter.update(it.banners)
            digestAdapter.update(it.digests)
            endedEpisodeTitleAdapter.update(it.endedEpisodes.isNotEmpty())
            endedEpisodeAdapter.update(it.endedEpisodes)
            freeEpisodeTitleAdapter.update(it.freeEpisodes.isNotEmpty())
            freeEpisodeAdapter.update(it.freeEpisodes)
            moreEpisodesAdapter.update(it.freeEpisodes.isNotEmpty())
            programTitleAdapter.update(it.programs.isNotEmpty())
            programAdapter.update(it.programs)
            moreProgramsAdapter.update(it.programs.isNotEmpty())
            // The challenge item is shown whatever the panels contain.
            challengeAdapter.update(true)
        }

        // Logs one impression per banner each time the banner list emits.
        archiveViewModel.banners.observe(viewLifecycleOwner, BannerImpressionObserver)

        // Any action event scrolls back to the top; the event's value is ignored.
        shareViewModel.actionEvent.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun setupRecyclerView() {
        // With view types not isolated, each child's own view type reaches the ConcatAdapter
        // unchanged. GridSpanSizeLookup relies on this when it compares the type against a layout
        // id.
        val dataConfig = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        val dataAdapter = ConcatAdapter(
            dataConfig,
            bannerAdapter,
            digestAdapter,
            endedEpisodeTitleAdapter, endedEpisodeAdapter,
            freeEpisodeTitleAdapter, freeEpisodeAdapter, moreEpisodesAdapter,
            programTitleAdapter, programAdapter, moreProgramsAdapter,
            challengeAdapter,
        )

        binding.recyclerView.adapter = dataAdapter
        val spanSizeLookup = GridSpanSizeLookup(dataAdapter)
        // Two spans: a full-width item takes both, a gold program takes one.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            this.spanSizeLookup = spanSizeLookup
        }

        // The same lookup instance decides both span sizes and which items get spacing.
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext(), spanSizeLookup))
    }

    private fun openBanner(banner: ArchivePanel.Banner) {
        Puree.c(ArchivePanelLogs.bannerTapped(banner.id))
        // If no activity handles the URL, the exception is logged and the tap otherwise does
        // nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.i(e)
        }
    }

    private fun openDigest(digest: EpisodeDigest) {
        Puree.c(ArchivePanelLogs.digestTapped(digest.id))
        // If panels has no value yet, the tap is logged but nothing opens. Otherwise the whole
        // digest list and the tapped digest's index are passed on.
        val digests = archiveViewModel.panels.value?.digests ?: return
        startActivity(
            EpisodeDigestsActivity.createIntent(
                requireContext(),
                digests,
                PlayerLog.Referrer.ARCHIVE_PANEL,
                digest.index
            )
        )
    }

    private fun navigateToEpisode(index: Int) {
        // Each episode tap is recorded under two log types before navigating.
        Puree.c(PanelTapLogs.episodeTapped(index))
        Puree.c(ArchivePanelLogs.episodeTapped(index))
        findNavController().navigate(ArchivePanelsFragmentDirections.actionArchivePanelsToEpisode(index))
    }

    private fun navigateToFreeArchivedEpisodes() {
        Puree.c(ArchivePanelLogs.freeEpisodesTapped())
        findNavController().navigate(R.id.action_archive_panels_to_free_archived_episodes)
    }

    private fun navigateToGoldPrograms() {
        Puree.c(ArchivePanelLogs.goldProgramsTapped())
        findNavController().navigate(R.id.action_archive_panels_to_gold_programs)
    }

    private fun navigateToProgram(program: Program) {
        Puree.c(ArchivePanelLogs.programTapped(program.id))
        findNavController().navigate(ArchivePanelsFragmentDirections.actionArchivePanelsToProgram(program.id, program.title))
    }

    /**
     * Public so it can be called from outside this class as well as from onResume.
     */
    fun refresh() {
        archiveViewModel.loadPanels()
    }

    private fun navigateToChallenge() {
        // Navigates through generated directions that take no arguments; no tap log is written on
        // this path.
        findNavController().navigate(ArchivePanelsFragmentDirections.actionArchivePanelsToChallenge())
    }

    /**
     * A stateless object, so one instance serves every view.
     */
    private object BannerImpressionObserver : Observer<List<ArchivePanel.Banner>> {
        override fun onChanged(banners: List<ArchivePanel.Banner>?) {
            // A null list logs nothing.
            banners?.forEach {
                Puree.c(SubscriptionBannerLog(SubscriptionBannerLog.View.ARCHIVE_PANELS_BANNER, bannerId = it.id))
            }
        }
    }

    // Gold archived programs sit two per row; every other item spans the full width.
    private class GridSpanSizeLookup(private val adapter: ConcatAdapter) : GridLayoutManager.SpanSizeLookup() {
        /**
         * For example, a gold program item returns 1, so two of them share a row, while a title
         * returns 2 and fills the row.
         */
        override fun getSpanSize(position: Int) =
            when (adapter.getItemViewType(position)) {
                R.layout.item_archive_panels_gold_archived_programs -> 1
                else -> 2
            }
    }

    private class ItemSpacingDecoration(context: Context, private val spanSizeLookup: GridLayoutManager.SpanSizeLookup) :
        RecyclerView.ItemDecoration() {

        /**
         * Converted from dp to pixels once, when the decoration is built.
         */
        private val horizontalSpacing = Dimensions.dpToPx(context, 16f).toInt()
        private val verticalSpacing = Dimensions.dpToPx(context, 8f).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            // Only half-width items get offsets; full-width items keep the zero offsets
            // RecyclerView passes in.
            if (spanSizeLookup.getSpanSize(position) < 2) {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                // The column is 0 for left and 1 for right. At 16dp and density 2, spacing is
                // 32px: the left item gets 32 left and 16 right, and the right item gets 16 left
                // and 32 right. The middle gap therefore matches the 32px edge margins.
                val spanIndex = spanSizeLookup.getSpanIndex(position, 2)

                outRect.left = if (spanIndex == 0) {
                    horizontalSpacing
                } else {
                    horizontalSpacing / 2
                }
                outRect.right = if (spanIndex == 1) {
                    horizontalSpacing
                } else {
                    horizontalSpacing / 2
                }
            }
        }
    }

    companion object
}
