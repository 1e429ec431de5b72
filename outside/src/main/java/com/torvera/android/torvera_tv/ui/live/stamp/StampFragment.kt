/*
 * Presents a bottom sheet where the user picks a stamp set, then a stamp, and returns the chosen
 * stamp's URL to the caller. Data lives in an activity-scoped StampViewModel. onViewCreated wires
 * two adapters, subscribes to the view model's LiveData and requests the sets; the set observer
 * then loads stamps for the first set. Clicks on sets or stamps go back into the view model. When
 * the view model reports a selected stamp, the fragment logs it, posts the URL as a fragment
 * result under the request key and dismisses itself.
 */
package com.torvera.android.torvera_tv.ui.live.stamp

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.extensions.showMessage
import com.torvera.android.torvera_tv.appcore.util.puree.logs.StampLogs
import com.torvera.android.torvera_tv.databinding.FragmentStampBinding
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.puree.Puree

class StampFragment : BottomSheetBaseFragment() {

    companion object Factory {
        fun newInstance(requestKey: String, conditionId: Int): StampFragment =
            StampFragment().apply {
                arguments = StampArgs(requestKey, conditionId).toBundle()
            }
    }

    /**
     * Shared with other fragments of the same activity, so loaded sets and stamps outlive this
     * sheet's view.
     */
    private val viewModel: StampViewModel by activityViewModels()

    private val stampSetAdapter = StampSetAdapter(::onClickStampSet)
    private val stampAdapter = StampAdapter(::onClickStamp)

    private lateinit var binding: FragmentStampBinding
    private val args: StampArgs by navArgs()
    /**
     * Read once from the arguments; it is both the set requested on load and the condition id sent
     * with each post.
     */
    private val initialStampSetId by lazy { args.initialStampSetId }

    private val stampSize by lazy {
        resources.getInteger(R.integer.stamp_size)
    }

    /**
     * Computed once, on first use from onViewCreated, because it needs an attached activity. On
     * API 30 and up it subtracts the left and right system-bar insets from the window bounds, e.g.
     * 1080 px bounds with a 126 px side navigation bar give 954; older versions use the display's
     * full pixel width.
     */
    private val screenWidth by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            // Gets all excluding insets
            val windowInsets = metrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val insetsWidth = insets.right + insets.left

            val bounds = metrics.bounds
            bounds.width() - insetsWidth
        } else {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display?.getMetrics(outMetrics)
            outMetrics.widthPixels
        }
    }
    /**
     * Throws a ClassCastException if the host activity is not a LiveActivity.
     */
    private val liveId: Long
        get() = (requireActivity() as LiveActivity).liveId

    private fun onClickStampSet(position: Int) {
        Puree.send(StampLogs.clickStampSet(liveId, initialStampSetId, position))
        viewModel.loadStamps(position, stampSize)
    }

    private fun onClickStamp(stamp: StampViewData) {
        // Read once so the log and the post carry the same live id.
        val currentLiveId = liveId
        Puree.send(StampLogs.clickStamp(currentLiveId, initialStampSetId, stamp.stampSetId, stamp.stampId))
        viewModel.postStamp(conditionId = initialStampSetId, stamp = stamp, liveId = currentLiveId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStampBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called from the layout through data binding to retry. With no stamp sets yet it reloads
     * them; otherwise it reloads stamps for the set the set adapter has selected.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadStamps(view: View) {
        if (viewModel.stampSets.value == null) {
            viewModel.loadStampSets(initialStampSetId)
        } else {
            viewModel.loadStamps(viewModel.stampSets.value!![stampSetAdapter.selectedPosition].id, stampSize)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel

        binding.recyclerStampSet.adapter = stampSetAdapter
        binding.recyclerStampSet.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)

        binding.recyclerStamp.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = screenWidth
        }

        binding.recyclerStamp.adapter = stampAdapter
        binding.recyclerStamp.layoutManager =
            GridLayoutManager(requireActivity(), resources.getInteger(R.integer.stamp_grid_column))

        // A null or empty list closes the sheet with a message; otherwise only the first set's
        // stamps are loaded automatically.
        viewModel.stampSets.observe(viewLifecycleOwner) { stampSets ->
            if (stampSets.isNullOrEmpty()) {
                showMessage(R.string.live_stamp_empty)
                dismiss()
            } else {
                stampSetAdapter.submitStampSets(stampSets)
                stampSets.firstOrNull()?.let {
                    viewModel.loadStamps(it.id, stampSize)
                }
            }
        }
        viewModel.stamps.observe(viewLifecycleOwner) {
            stampAdapter.submitStamps(it)
        }
        viewModel.stampLoadError.observe(viewLifecycleOwner) {
            if (it == true) showMessage(R.string.live_stamp_error)
        }
        viewModel.selectedStamp.observe(viewLifecycleOwner) {
            Puree.send(
                StampLogs.sendStamp(
                    liveId,
                    initialStampSetId,
                    it.stampSetId,
                    it.stampId
                )
            )
            setFragmentResult(args.requestKey, bundleOf("stamp_url" to it.url))
            dismiss()
        }
        viewModel.postError.observe(viewLifecycleOwner) {
            showMessage(R.string.live_post_stamp_error)
        }

        viewModel.loadStampSets(initialStampSetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent bottom-sheet theme before the view is created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppTheme_BottomSheet_Transparent)
    }
}
