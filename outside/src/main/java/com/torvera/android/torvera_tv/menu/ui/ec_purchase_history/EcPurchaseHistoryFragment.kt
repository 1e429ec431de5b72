/*
 * Shows a paged purchase history with pull-to-refresh, a retry footer and, per item, a link that
 * opens a payment confirmation URL in another app. onCreate starts two coroutines. One feeds the
 * view model's cached paging data into the adapter. The other forwards the adapter's load states
 * and item count to the view model, which turns them into flags that the data-bound layout
 * observes. The layout is bound to both the view model and this fragment, whose public refresh and
 * onRetry drive the paging adapter.
 */
package com.torvera.android.torvera_tv.menu.ui.ec_purchase_history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.paging.footer.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarNavigation
import com.torvera.android.torvera_tv.menu.MenuColors
import com.torvera.android.torvera_tv.menu.MenuResourceIds
import com.torvera.android.torvera_tv.menu.databinding.FragmentEcPurchaseHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class EcPurchaseHistoryFragment : Fragment() {
    private lateinit var binding: FragmentEcPurchaseHistoryBinding
    private val viewModel: EcPurchaseHistoryViewModel by viewModels()

    /**
     * The adapter lives with the fragment, so it keeps its paging state across view rebuilds, and
     * each item click hands its URL to onClickConfirmPayment.
     */
    private val adapter: EcPurchaseHistoryAdapter = EcPurchaseHistoryAdapter(this::onClickConfirmPayment)

    /**
     * Adds a retry footer driven by the adapter's append load state; the wrapper is lazy, so it is
     * built once, on first view creation.
     */
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterItem(this::onRetry)) }

    private fun onClickConfirmPayment(url: String) {
        // An implicit VIEW intent leaves the choice of handling app to the system.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEcPurchaseHistoryBinding.inflate(inflater, container, false)
        .also { binding = it }
        .run { root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bound in the layout update only while this view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fragment = this

        (requireActivity() as ToolbarNavigation).setupToolbar(binding.toolbar, getString(MenuResourceIds.ec_purchase_history_title))
        binding.swipeRefresh.setColorSchemeResources(MenuColors.refresh_indicator)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // The concatenated adapter is attached instead of the raw one so the footer shows below
        // the items.
        binding.recycler.adapter = concatAdapter
    }

    fun refresh() {
        // Reloads from the first page, and the resulting load states reach the view model through
        // the second collector in onCreate.
        adapter.refresh()
    }

    fun onRetry() {
        adapter.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // collectLatest cancels an unfinished submitData when newer paging data arrives.
        lifecycleScope.launchWhenCreated {
            viewModel.pages.collectLatest {
                adapter.submitData(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            // Each combined load state is forwarded together with the current item count, so the
            // view model can derive its flags.
            adapter.loadStateFlow.collectLatest { loadState ->
                viewModel.updateLoadStates(loadState.refresh, loadState.append, adapter.itemCount)
            }
        }
    }
}
