/*
 * Shows programs as a paged two-column grid with a retry footer, and opens a program's destination
 * when one is tapped. The fragment feeds the view model's paging flow into ProgramAdapter and
 * turns the adapter's load states into four LiveData flags on the view model, which is handed to
 * the binding. The adapter lives as long as the fragment, while the footer, ConcatAdapter, grid
 * layout and spacing decoration are rebuilt in each onViewCreated. onCreateView must run before
 * onViewCreated because it assigns the binding.
 */
package ui.gold_programs

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.compat.ContextUtils
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.EpisodeListBinding
import app.compat.dpToPx
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.footer.RetryFooterAdapter
import app.toolbar.ToolbarHost
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Program
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class GoldProgramsFragment : Hilt_GoldProgramsFragment() {
    private val viewModel by viewModels<GoldProgramsViewModel>()
    private lateinit var binding: EpisodeListBinding
    @Inject
    lateinit var destinationFactory: DestinationResolver
    /**
     * Created with the fragment rather than its view, so the paged items survive view recreation
     * and each new view wraps this same instance.
     */
    val adapter = ProgramAdapter(::onClickedProgram)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in the fragment's scope, not the view's, so paging continues across view
        // recreation. collectLatest passes each new PagingData to submitData and cancels the
        // previous submission. If pagingData is null, nothing is collected.
        lifecycleScope.launchWhenCreated {
            viewModel.pagingData?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadState ->
                val refreshLoadState = loadState.refresh
                val appendLoadState = loadState.append
                val itemCount = adapter.itemCount
                // Only the refresh state drives the spinner, because append progress is shown by
                // the footer.
                viewModel.isLoading.value = refreshLoadState is LoadState.Loading
                // エラー表示中は NotLoading になるまで表示を維持する
                viewModel.isErrorVisible.value =
                    if (viewModel.isErrorVisible.value == true) {
                        // Once shown, the error stays through a retry's Loading and clears only at
                        // NotLoading: Error then Loading keeps it true, and Loading then
                        // NotLoading sets it false.
                        refreshLoadState !is LoadState.NotLoading
                    } else {
                        refreshLoadState is LoadState.Error
                    }
                // Needs refresh and append both idle, the end of pagination reached and zero
                // items, so a page still in flight never shows the empty state.
                viewModel.isEmptyVisible.value =
                    refreshLoadState is LoadState.NotLoading && appendLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached && itemCount == 0
                // Reads the error flag written just above, so a list that has items stays hidden
                // while the error is shown.
                viewModel.isListVisible.value =
                    (viewModel.isErrorVisible.value == false && itemCount > 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EpisodeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Uses the view's lifecycle so that LiveData observed by the binding stops with this
            // view.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@GoldProgramsFragment.viewModel)
            setPresenter(this@GoldProgramsFragment)

            (activity as? ToolbarHost)?.setupToolbar(
                toolbar,
                getString(R.string.page_title_gold_programs)
            )
            swipeRefresh.setColorSchemeResources(R.color.colorAccent)

            val retryFooterAdapter =
                RetryFooterAdapter { adapter.retry() }
            // Scoped to the view because retryFooterAdapter belongs to this view. The footer
            // follows only the append state, while refresh errors go through isErrorVisible.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    retryFooterAdapter.loadState = loadStates.append
                }
            }
            // ビュータイプを共有し、spanSizeLookup でレイアウトIDを判定できるようにする
            val concatAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build(),
                adapter,
                retryFooterAdapter
            )
            recyclerView.adapter = concatAdapter

            // Program rows take one of the two spans, and any other view type, such as the
            // footer's, spans the full width.
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    when (concatAdapter.getItemViewType(position)) {
                        R.layout.item_archive_panels_gold_archived_programs -> 1
                        else -> 2
                    }
            }
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                this.spanSizeLookup = spanSizeLookup
            }
            // Gives every item the same outer margin and an equal gutter. For example, with
            // spacing 16 px a left item gets left 16 and right 8, and its neighbour gets left 8
            // and right 16, so the gap between them is 16, matching the edges.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val spacing = requireContext().dpToPx(8f).toInt()
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildLayoutPosition(view)
                    // NO_POSITION のitemは無視する
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }

                    outRect.bottom = spacing
                    // Positions 0 and 1 form the first row and get top spacing as well.
                    val rowIndex = position / 2
                    if (rowIndex == 0) {
                        outRect.top = spacing
                    }

                    if (spanSizeLookup.getSpanSize(position) == 2) {
                        outRect.left = spacing
                        outRect.right = spacing
                        return
                    }

                    // The column comes from position parity, which matches the grid only while
                    // every earlier item takes a single span.
                    if (position % 2 == 0) {
                        // 左よせ
                        outRect.left = spacing
                        outRect.right = spacing / 2
                    } else {
                        // 右よせ
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }
                }
            })
        }
    }

    /**
     * Builds DortaZaParams from the full title and id, resolves them with no extra navigation
     * options, and navigates with the navigator found from this fragment.
     */
    private fun onClickedProgram(program: Program) {
        val navigateParams =
            NavigationParams.DortaZaParams(program.fullTitle, program.id, false)
        val direction = destinationFactory.resolve(navigateParams, NoOpNavOptionsBuilder)
        ContextUtils.findNavigator(this).navigate(direction)
    }
}
