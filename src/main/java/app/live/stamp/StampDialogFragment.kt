/*
 * Shows a bottom sheet with a horizontal row of stamp sets and a grid of stamps, driven by a
 * StampViewModel shared with the activity. Loading starts when the view is created, tapping a set
 * reloads the grid, and tapping a stamp logs an event and posts it. When the view model reports a
 * posted stamp, its image URL goes back to the caller under the request key from the arguments,
 * and the sheet closes. Every logged event reads the playback time from the host, which must be a
 * LiveActivity.
 */
package app.live.stamp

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.puree.Puree
import app.binding3.StampListBinding
import app.analytics2.StampEvent
import app.analytics2.StampEvent.StampEventLabel
import com.torvera.android.torvera_tv.R
import app.deeplink.NavigationParams
import app.deeplink.NavigationParams.StampParams
import app.ui.showToast
import kotlinx.coroutines.launch

class StampDialogFragment : InjectedBottomSheetFragment() {

    val viewModel: StampViewModel by activityViewModels()
    val stampSetAdapter = StampSetAdapter(::onClickStampSet)
    private val stampAdapter = StampAdapter(::onClickStamp)
    private lateinit var binding: StampListBinding
    /**
     * This is read on first use. A missing argument throws, and the later casts to StampParams
     * throw if another NavigationParams type was passed.
     */
    private val navigationParams: NavigationParams by lazy {
        (arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra."))
    }
    val stampSetId: Int by lazy {
        (navigationParams as StampParams).episodeId
    }
    /**
     * This is passed to loadStamps as the column count; the grid itself takes its span from
     * grid_column_count.
     */
    val columnCount: Int by lazy {
        resources.getInteger(R.integer.stamp_column_count)
    }
    /**
     * This is the usable window width. On API 30 and up it is the bounds minus the left and right
     * system bar insets, for example 1080 - 0 - 48 = 1032. Older versions take widthPixels, which
     * stays 0 if there is no default display.
     */
    private val screenWidth: Int by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomAlertDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            stampViewModel = this@StampDialogFragment
            viewModel = this@StampDialogFragment.viewModel
            mSecondRecyclerView.adapter = stampSetAdapter
            mSecondRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            // The stamp grid is sized to that width before its adapter and layout manager are set.
            mRecyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = screenWidth
            }
            mRecyclerView.adapter = stampAdapter
            mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), resources.getInteger(R.integer.grid_column_count))
        }
        viewModel.stampSets.observe(viewLifecycleOwner, StampSetObserver(this))
        viewModel.stamps.observe(viewLifecycleOwner) {
            stampAdapter.stamps = it
        }
        viewModel.loadError.observe(viewLifecycleOwner) {
            if (it == true) {
                showToast(R.string.call_react_api_error_message)
            }
        }
        viewModel.postedStamps.observe(viewLifecycleOwner) {
            val playbackPosition = (requireActivity() as LiveActivity).getCurrentTime()
            // Logs the shown stamp with the host's current time divided by 1000, then returns its
            // image URL, which may be null.
            Puree.send(StampEvent(StampEventLabel.SHOW_STAMP, stampSetId, stampId = it.id, time = playbackPosition / 1000))
            setFragmentResult(
                requestKey = (navigationParams as StampParams).requestKey,
                result = bundleOf("stamp_url" to it.imageUrl)
            )
            dismiss()
        }
        viewModel.postFailure.observe(viewLifecycleOwner) {
            showToast(R.string.post_error)
        }
        // This runs on every view creation, so a recreated view loads the sets again.
        viewModel.loadStampSets(stampSetId)
    }

    /**
     * The parameter receives what StampSetAdapter passes its callback, which is the tapped set's
     * id.
     */
    private fun onClickStampSet(position: Int) {
        val playbackPosition = (requireActivity() as LiveActivity).getCurrentTime()
        Puree.send(StampEvent(StampEventLabel.TAP_STAMP_TAB, stampSetId, time = playbackPosition / 1000))
        viewModel.loadStamps(position, columnCount)
    }

    private fun onClickStamp(stamp: StampViewData) {
        val playbackPosition = (requireActivity() as LiveActivity).getCurrentTime()
        Puree.send(StampEvent(StampEventLabel.TAP_STAMP, stampSetId, stampId = stamp.id, time = playbackPosition / 1000))
        // Posting is marked before the request. postStamp runs in the view model's scope, so it is
        // not cancelled with this fragment's view.
        viewModel.posting.value = true
        viewModel.viewModelScope.launch {
            viewModel.postStamp(stampSetId, stamp, playbackPosition)
        }
    }
}
