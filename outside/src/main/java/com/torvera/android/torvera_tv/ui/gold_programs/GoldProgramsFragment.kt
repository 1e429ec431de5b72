/*
 * Shows a paged two-column grid of programs and opens a program's videos screen when one is
 * clicked. onCreate connects the view model's paged data to the adapter, and sends the adapter's
 * load states back to the view model. onCreateView inflates the binding. onViewCreated uses that
 * binding to attach the view model and the fragment to the layout, set up the toolbar and build
 * the grid. The adapter is a field, so one instance outlives each recreated view.
 */
package com.torvera.android.torvera_tv.ui.gold_programs

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.paging.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.util.DimensionUtil
import com.torvera.android.torvera_tv.databinding.FragmentGoldProgramsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GoldProgramsFragment : Fragment() {
  /**
   * viewModels() scopes the view model to this fragment, so its cached paging data survives
   * configuration changes.
   */
  private val viewModel: GoldProgramsViewModel by viewModels()
  private lateinit var binding: FragmentGoldProgramsBinding
  private val adapter: GoldProgramsAdapter = GoldProgramsAdapter { onClickedProgram(it) }

  private fun onClickedProgram(program: Program) {
    // The generated directions class builds an action that carries both the id and the title to
    // the videos destination.
    val action = GoldProgramsFragmentDirections.goToGoldProgramVideos(
      programId = program.id,
      programTitle = program.title
    )
    findNavController().navigate(action)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentGoldProgramsBinding.inflate(inflater, container, false).also { binding = it }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Using the view lifecycle lets LiveData bound in the layout update the view and stop
    // observing once the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = this@GoldProgramsFragment.viewModel
    binding.fragment = this@GoldProgramsFragment

    (requireActivity() as? ToolbarHost)?.setUpToolbar(
      binding.toolbar,
      getString(R.string.gold_programs_title)
    )

    binding.swipeRefresh.setColorSchemeResources(R.color.tv_orange)
    // The RecyclerView gets the wrapped adapter rather than the bare one, so the positions seen by
    // the span lookup and the decoration include the retry footer.
    val adapterWithFooter = adapter.S(RetryFooterItem { onRetry() })
    binding.recyclerView.adapter = adapterWithFooter
    // Program items take one column; every other item spans the full width
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      // For example, two program cards share one row at one span each, while any other row takes
      // both spans of the two.
      override fun getSpanSize(position: Int): Int =
        if (adapterWithFooter.getItemViewType(position) == R.layout.item_archive_panels_gold_archived_programs) {
          1
        } else {
          2
        }
    }
    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).also {
      it.spanSizeLookup = spanSizeLookup
    }
    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      private val spacing = DimensionUtil.dpToPx(requireContext(), 8f).toInt()
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // Views being removed can report NO_POSITION; returning early leaves their offsets at
        // zero.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
                ?: return

        outRect.bottom = spacing

        // Positions 0 and 1 give 0 when divided by 2, so only the first row gets top spacing.
        if (position / SPAN_COUNT == 0) {
          outRect.top = spacing
        }

        if (spanSizeLookup.getSpanSize(position) == SPAN_COUNT) {
          outRect.left = spacing
          outRect.right = spacing
        } else {
          // With spacing s, a left-column card gets s then s/2 and a right-column card gets s/2
          // then s, so the gap between two cards is also s.
          if (position % SPAN_COUNT == 0) {
            outRect.left = spacing
            outRect.right = spacing / 2
          } else {
            outRect.left = spacing / 2
            outRect.right = spacing
          }
        }
      }
    })
  }

  fun onRefresh() {
    adapter.M()
  }

  fun onRetry() {
    adapter.N()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // collectLatest drops an unfinished submission when a newer PagingData arrives.
    lifecycleScope.i {
      viewModel.programs.collectLatest {
        adapter.submitData(it)
      }
    }
    lifecycleScope.i {
      adapter.L()
        .collectLatest { loadStates ->
          viewModel.updateLoadStates(loadStates.refresh, loadStates.append, adapter.g())
        }
    }
  }

  private companion object {
    /**
     * This must match the 2 passed to GridLayoutManager and returned by getSpanSize, or the
     * spacing math misplaces gaps.
     */
    const val SPAN_COUNT = 2
  }
}
