/*
 * Shows the archived-episode list with pull-to-refresh and a retry footer. onCreate starts two
 * collectors. One feeds the view model's paging stream into the adapter. The other turns the
 * adapter's load states into the view model's flags, which the layout reads through setListModel.
 * Tapping an episode resolves an episode-detail destination with the modal animation and navigates
 * to it. The adapter lives as long as the fragment, which is why onDestroyView detaches it from
 * the view.
 */
package archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.ContextUtils
import app.analytics2.ComposeUtils
import app.ui.click.EpisodeClickListener
import com.torvera.android.torvera_tv.R
import app.binding3.ListRefreshBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.footer.RetryFooterAdapter
import toolbar.ToolbarHost
import com.torvera.android.torvera_tv.core.data.model.Episode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class FreeArchivedEpisodesFragment : Hilt_FreeArchivedEpisodesFragment() {
    private val viewModel: ArchivedEpisodesViewModel by viewModels()
    private lateinit var binding: ListRefreshBinding
    val episodeAdapter = EpisodeListAdapter { episode: Episode ->
        val params = NavigationParams.EpisodeDetailActivityParams(
            encodedEpisodeId = ComposeUtils.buildGlobalId(episode.id, "Episode")
        )
        val destination = destinationFactory.resolve(
            navigationParams = params,
            block = DestinationConfigurator
        )
        ContextUtils.findNavigator(this).navigate(destination)
    }
    /**
     * The footer shows the append load state below the list, and its retry button retries the
     * failed load.
     */
    private val footerWrappedAdapter = episodeAdapter.withLoadStateFooter(RetryFooterAdapter {
        episodeAdapter.retry()
    })

    /**
     * Read only inside the click lambda, which runs after injection has filled it.
     */
    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated, so paging data keeps reaching the adapter
        // across view recreation. collectLatest cancels an unfinished submitData when a newer
        // PagingData arrives.
        lifecycleScope.launchWhenCreated {
            viewModel.pagingData.collectLatest { pagingData ->
                episodeAdapter.submitData(pagingData)
            }
        }
        lifecycleScope.launchWhenCreated {
            episodeAdapter.loadStateFlow.collectLatest { loadStates: CombinedLoadStates ->
                val refreshState = loadStates.refresh
                val appendState = loadStates.append
                val itemCount = episodeAdapter.itemCount

                viewModel.isRefreshing.value = refreshState is LoadState.Loading

                // Latches on a refresh error. Once true, it stays true until refresh reaches
                // NotLoading, so Error, then Loading on retry, stays true, and the next NotLoading
                // clears it.
                if (viewModel.hasRefreshed.value == true) {
                    viewModel.hasRefreshed.value = refreshState !is LoadState.NotLoading
                } else {
                    viewModel.hasRefreshed.value = refreshState is LoadState.Error
                }

                // Reports empty only when refresh and append are both idle, the end is reached and
                // there are no items, so a first page that is still loading is not shown as empty.
                viewModel.isEmpty.value = refreshState is LoadState.NotLoading &&
                    appendState is LoadState.NotLoading &&
                    appendState.endOfPaginationReached &&
                    itemCount == 0

                // For example, 3 items after a clean load gives true; after a refresh error,
                // hasRefreshed is true, so this is false even with items.
                viewModel.canLoadMore.value = viewModel.hasRefreshed.value != true && itemCount > 0
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setListModel(viewModel)
        binding.setHeaderModel(this)

        (activity as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.archive_header))
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.recyclerView.adapter = footerWrappedAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it here stops it from holding on to the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
