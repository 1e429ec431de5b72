/*
 * Shows a paged, pull-to-refresh list of purchase receipts and opens a detail screen when one is
 * tapped. The view model supplies the paging stream and four LiveData flags. The fragment feeds
 * pages into the adapter and turns the adapter's load states back into those flags, which the
 * bound layout reads. Both collections start in onCreate, before any view exists, so onViewCreated
 * only has to attach the adapter that is already being filled.
 */
package purchasehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.compat.ContextUtils
import app.binding.SwipeListBinding
import app.footer.RetryFooterAdapter
import com.torvera.android.torvera_tv.R
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class EcPurchaseHistoryFragment : Hilt_EcPurchaseHistoryFragment() {
    @Inject
    lateinit var destinationFactory: DestinationResolver
    private lateinit var binding : SwipeListBinding
    private val viewModel : PurchaseHistoryViewModel3 by viewModels()
    /**
     * Created with the fragment, not the view, so loaded pages survive view recreation;
     * its footer-wrapped adapter is made once too, and each new view attaches that one.
     */
    val adapter = ReceiptListAdapter(
        onClickReceipt = ::onClickReceipt
    )
    /**
     * Built lazily on first attach; the footer's retry button calls onRetry.
     */
    private val footerWrappedAdapter by lazy { adapter.withLoadStateFooter(RetryFooterAdapter(::onRetry)) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a still-suspended submitData when a newer PagingData arrives,
            // so the adapter always switches to the latest generation.
            viewModel.pagingFlow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val refreshState = loadStates.refresh
                val appendState = loadStates.append
                val itemCount = adapter.itemCount

                // True only while the refresh itself is loading; append loads do not count.
                viewModel.isRefreshing.value = refreshState is LoadState.Loading

                // Once set, the flag stays on until a refresh completes successfully
                if(viewModel.isLoadingMore.value == true){
                    viewModel.isLoadingMore.value = refreshState !is LoadState.NotLoading
                }else{
                    viewModel.isLoadingMore.value = refreshState is LoadState.Error
                }

                // Example: the first page comes back empty and ends pagination, so both states are
                // NotLoading with itemCount 0, and the empty state shows. It does not show while
                // loading or after an error.
                viewModel.showEmptyState.value =
                    refreshState is LoadState.NotLoading
                            && appendState is LoadState.NotLoading
                            && appendState.endOfPaginationReached
                            && itemCount == 0

                // False while the error flag is on or the list is empty.
                viewModel.canLoadMore.value = viewModel.isLoadingMore.value != true && itemCount > 0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = SwipeListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the LiveData bindings to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.state = viewModel
        // The layout's viewModel variable is the fragment itself, while state holds the real view
        // model.
        binding.viewModel = this

        binding.swipeRefresh.setColorSchemeResources(R.color.base007)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = footerWrappedAdapter
    }

    /**
     * Navigation goes through the parent fragment's navigator, so requireParentFragment throws
     * when this fragment has no parent fragment.
     */
    fun onClickReceipt(id: Int, orderCode: String){
        val params = NavigationParams.EcPurchaseHistoryDetailParams(id, orderCode)
        val destination = destinationFactory.resolve(params, NoOpNavOptionsBuilder)
        ContextUtils.findNavigator(requireParentFragment()).navigate(destination)
    }

    fun onRetry(){
        // Asks the adapter to re-run its last failed load.
        adapter.retry()
    }
}
