/*
 * Shows archived episodes as a paged list with a retry footer, driven by the view model's paging
 * flow. onCreate starts two collectors before any view exists. One pushes the view model's
 * PagingData into the adapter. The other sends the adapter's load states back to the view model,
 * which turns them into the flags the data-bound layout reads. onViewCreated binds the layout to
 * the view model, sets up the toolbar when the activity is a ToolbarHost, and attaches the
 * footer-wrapped adapter. Tapping an episode navigates using its id.
 */
package com.torvera.android.torvera_tv.archive.ui.free_archived_episodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.paging.loadstate.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.archive.R
import com.torvera.android.torvera_tv.archive.databinding.FragmentFreeArchivedEpisodesBinding
import com.torvera.android.torvera_tv.core.data.model.Episode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FreeArchivedEpisodesFragment : Fragment() {

    private val viewModel: FreeArchivedEpisodesViewModel by viewModels()
    private lateinit var binding: FragmentFreeArchivedEpisodesBinding
    /**
     * Created with the fragment rather than the view, because the collectors started in onCreate
     * need it before onCreateView runs.
     */
    private val adapter = FreeArchivedEpisodesAdapter(::onClickedEpisode)

    /**
     * Lazy, so the adapter with the footer is built once and reused if the view is re-created; the
     * footer's retry calls onRetry.
     */
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterItem(::onRetry)) }

    private fun onClickedEpisode(episode: Episode) {
        val direction = DordeRaDirections.goToDordeRaTabScreen(episode.id)
        findNavController().navigate(direction)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeArchivedEpisodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Uses the view's lifecycle, so LiveData observers in the layout stop when the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FreeArchivedEpisodesFragment.viewModel
            handler = this@FreeArchivedEpisodesFragment
        }

        (requireActivity() as? ToolbarHost)?.setupToolbar(
                binding.toolbar,
                getString(R.string.free_archived_episodes_title)
        )

        with(binding) {
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_progress)

            recyclerView.adapter = concatAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Reloads from the first page; the resulting load states reach the view model through the
     * loadStateFlow collector.
     */
    fun refreshEpisodes() = adapter.refresh()

    /**
     * Retries only loads that have failed.
     */
    fun onRetry() = adapter.retry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // collectLatest cancels a submitData still in progress when newer PagingData arrives.
        lifecycleScope.launchWhenCreated {
            viewModel.pagingData.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        lifecycleScope.launchWhenCreated {
            // itemCount is read when each state is emitted, so the view model judges emptiness
            // against the current list.
            adapter.loadStateFlow.collectLatest { loadState ->
                viewModel.updateLoadStates(
                        refreshState = loadState.refresh,
                        appendState = loadState.append,
                        itemCount = adapter.itemCount
                )
            }
        }
    }

}
