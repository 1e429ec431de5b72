/*
 * Shows one program's episodes as a paged list with pull-to-refresh, a retry footer and toolbar
 * title from the navigation arguments. The view model is built through an assisted factory fed
 * with the parcelled arguments. In onCreate two coroutines start: one pushes the view model's
 * paging data into the adapter, the other turns the adapter's load states into the view model's
 * LiveData flags, which the data-bound layout reads. onViewCreated binds that layout, the toolbar
 * and the recycler, and episode clicks resolve into a detail destination.
 */
package dortaza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import app.binding3.RefreshListBindingBase
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.footer.RetryFooterAdapter
import app.toolbar.ToolbarHost
import app.analytics2.ComposeUtils.buildGlobalId
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Episode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DortaZaFragment : Hilt_DortaZaFragment() {

    @Inject
    lateinit var assistedFactory: DortaZaViewModel.ViewModelAssistedFactory

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * The factory lambda runs only when viewModel is first read, which happens in the coroutines
     * or onViewCreated, so args is resolved then, after arguments are attached.
     */
    private val viewModel: DortaZaViewModel by viewModels {
        DortaZaViewModelFactory(
            assistedFactory,
            args
        )
    }

    private lateinit var binding: RefreshListBindingBase

    /**
     * Missing arguments throw on first read rather than at construction.
     */
    private val args: NavigationParams.DortaZaParams by lazy {
        arguments?.getParcelable("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    private val toolbarTitle: String? by lazy { args.programTitle }

    /**
     * Created with the fragment, not the view, so loaded pages survive a view recreation.
     */
    val adapter: EpisodeListAdapter = EpisodeListAdapter(::onClickedEpisode)

    // The footer follows the append load state and retries through the same adapter; it is wrapped once, so a
    // recreated view adds no further load-state listener.
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterAdapter(::onRetry)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started from onCreate, so the collection is tied to the fragment lifecycle and pauses
        // while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.episodes.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val refresh = loadStates.refresh
                val append = loadStates.append
                // Read at each emission, so the flags below use the count at the moment the load
                // state changed.
                val itemCount = adapter.itemCount

                // Loading covers only refresh, not append; the footer shows append progress.
                viewModel.isLoading.value = refresh is LoadState.Loading

                // Once shown, retry stays visible until the refresh has finished loading.
                viewModel.isRetryVisible.apply {
                    // Starting hidden, a refresh Error sets it true; a following Loading keeps it
                    // true, because Loading is not NotLoading; only NotLoading hides it again.
                    value =
                        if (value == true) refresh !is LoadState.NotLoading else refresh is LoadState.Error
                }

                // A finished refresh with append still able to load, or any item present, keeps
                // the empty state off.
                viewModel.isEmpty.value =
                    refresh is LoadState.NotLoading && append is LoadState.NotLoading && append.endOfPaginationReached && itemCount == 0

                // With 20 items and retry hidden this is true; zero items or a visible retry makes
                // it false.
                viewModel.isLoadingMore.value =
                    !(viewModel.isRetryVisible.value == true || itemCount <= 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated again on each view creation, replacing the earlier binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_episodes, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The view lifecycle owner lets the layout's LiveData bindings update and stop with
            // the view.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@DortaZaFragment.viewModel)
            setPresenter(this@DortaZaFragment)
        }

        val host = requireActivity()

        // Other host activities get no toolbar setup; a null title becomes an empty string.
        if (host is ToolbarHost) {
            host.setupToolbar(binding.toolbar, toolbarTitle.orEmpty())
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.unity_brand)

        // The concatenated adapter is set instead of the plain one so the retry footer appears
        // after the items.
        binding.recyclerView.adapter = concatAdapter

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
    }

    private fun onClickedEpisode(episode: Episode) {
        // The detail destination takes a global id built from the episode id and the "Episode"
        // type string.
        val navigationDestination = destinationFactory.resolve(
            NavigationParams.EpisodeDetailActivityParams(buildGlobalId(episode.id, "Episode")),
            NoOpNavOptionsBuilder
        )
        ContextUtils.findNavigator(this).navigate(navigationDestination)
    }

    private fun onRetry() {
        adapter.retry()
    }
}
