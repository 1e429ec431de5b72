/*
 * Shows a paged list of notices and opens a notice's detail web page when one is tapped. In
 * onCreate, two coroutines run: one feeds the ViewModel's paging data into the adapter, and the
 * other turns the adapter's load states into a NoticeUiState written back to the ViewModel. The
 * layout binding gets the adapter wrapped with a retry footer when the view is created, and the
 * adapter is detached when the view is destroyed.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import com.torvera.android.torvera_tv.R
import app.binding.LoadingListBinding
import app.endpoint.EndpointResolver
import app.common.ToolbarHost
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.footer.RetryFooterAdapter
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NoticeListFragment : Hilt_NoticeListFragment() {

    @Inject
    lateinit var endpointResolver: EndpointResolver

    @Inject
    lateinit var destinationFactory: DestinationResolver

    private val viewModel by viewModels<NoticeViewModel>()

    private lateinit var binding: LoadingListBinding
    /**
     * The adapter belongs to the fragment rather than to a view, so it and its loaded pages
     * outlive view recreation; the click callback receives the notice id and its title.
     */
    val adapter = NoticeAdapter { noticeId, title ->
        // Accessing endpointResolver fails fast if injection has not happened yet
        val baseUrl = endpointResolver.webPageBaseUrl()
        // The format string receives the base URL first and the notice id second, and the result
        // opens in a web page destination titled with the notice title.
        val url = getString(R.string.notice_detail_url_format, baseUrl, noticeId)
        val screen = ScreenStayLog.View.NOTICE
        ContextUtils.findNavigator(this).navigate(
            destinationFactory.resolve(
                NavigationParams.WebPageParams(
                    urlToOpen = url,
                    title = title,
                    logView = screen
                ), NoOpNavOptionsBuilder
            )
        )
    }

    /**
     * Lazy, so the footer wrapper is built once and reused by every recreated view; the footer's
     * retry retries the adapter's failed loads.
     */
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterAdapter { adapter.retry() }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives, so
            // only the latest paging generation is shown.
            viewModel.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadState ->
                val refreshLoadState = loadState.refresh
                val appendLoadState = loadState.append
                val itemCount = adapter.itemCount
                // uiState is created with an initial value, so this holds unless null was stored;
                // if null, checkNotNull throws IllegalStateException.
                val uiState = checkNotNull(viewModel.uiState.value)
                // isEmpty needs paging to have ended with no items: if the source reports no
                // further pages and nothing loaded, append is NotLoading with
                // endOfPaginationReached and itemCount is 0, so isEmpty is true.
                val newState = uiState.copy(
                    isLoading = refreshLoadState is LoadState.Loading,
                    isError = refreshLoadState is LoadState.Error,
                    isEmpty = appendLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached && itemCount == 0
                )
                viewModel.uiState.value = newState
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the binding observe LiveData only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(this)
        binding.setUiState(viewModel)

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.menu_item_notice))

        binding.recyclerView.adapter = concatAdapter
    }

    override fun onDestroyView() {
        // Clearing the adapter drops its tie to the old RecyclerView, since the adapter is kept
        // across views.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
