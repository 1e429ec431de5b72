/*
 * Shows a paged list of notices and opens a tapped notice in a web view. The ViewModel's paging
 * flow feeds NoticeAdapter through submitData, and each change in the adapter's load state goes
 * back through updateLoadStates. That sets the LiveData flags the bound layout can read. Both
 * collectors start in onCreate, not onViewCreated, so they run on the fragment's lifecycle and
 * keep feeding the same adapter when the view is rebuilt. The retry footer calls onRetry, which
 * calls adapter.retry.
 */
package com.torvera.android.torvera_tv.menu.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torvera.android.torvera_tv.appcore.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.appcore.paging.footer.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.menu.R
import com.torvera.android.torvera_tv.menu.databinding.FragmentNoticeListBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class NoticeListFragment : BaseFragment() {
    private lateinit var binding: FragmentNoticeListBinding
    private val viewModel by viewModels<NoticeViewModel>()
    /**
     * The click handler reads endpointResolver only when a row is tapped, so field injection must
     * have run before the first tap.
     */
    private val adapter = NoticeAdapter { noticeId, title ->
        val url = getString(
            R.string.notice_detail_url,
            endpointResolver.getWebPageBaseUrl(),
            noticeId
        )
        val action = NoticeListFragmentDirections.actionToWebView(
            url,
            title,
            ScreenStayLog.View.NOTICE
        )
        findNavController().navigate(action)
    }

    /**
     * The adapter with its footer is built on first use and then reused, so a rebuilt view gets
     * the same adapter and keeps the pages already loaded.
     */
    private val concatAdapter by lazy { adapter.withLoadStateFooter(RetryFooterItem(::onRetry)) }

    @Inject
    lateinit var endpointResolver: EndpointResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(R.string.notice_list_title))

        binding.recyclerNotice.adapter = concatAdapter
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to drop its link to the
        // destroyed RecyclerView.
        binding.recyclerNotice.adapter = null
        super.onDestroyView()
    }

    fun onRetry() {
        adapter.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.notices.collectLatest { noticeList ->
                adapter.submitData(noticeList)
            }
        }
        lifecycleScope.launchWhenCreated {
            // The current itemCount goes with each state so the ViewModel can tell an empty result
            // from one still loading.
            adapter.loadStateFlow.collectLatest { state ->
                viewModel.updateLoadStates(state.refresh, state.append, adapter.itemCount)
            }
        }
    }
}
