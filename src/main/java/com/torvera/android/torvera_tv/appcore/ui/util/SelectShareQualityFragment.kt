/*
 * Bottom sheet offering two choices, quality or share, and returning the pick as a fragment
 * result. The request key comes from navigation args, set by newInstance or by a navigation
 * action. The callbacks bound in onViewCreated route each click code to one of two handlers. Each
 * handler sends its constant under "result" and dismisses the sheet.
 */
package com.torvera.android.torvera_tv.appcore.ui.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.databinding.DataBindingUtil
import app.binding3.FramedContainerBindingBase
import app.share.ShareCallbacks
import com.torvera.android.torvera_tv.R
import timber.log.Timber
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectShareQualityFragment : BottomSheetDialogFragment() {
    lateinit var binding: FramedContainerBindingBase

    /**
     * Reads the arguments bundle, so requestKey exists only if the fragment was created with one.
     */
    private val args by navArgs<SelectShareQualityFragmentArgs>()

    private fun sendResult(result: Int) {
        // For example, a quality click delivers a bundle with "result" set to 2 to the listener
        // registered under args.requestKey.
        setFragmentResult(args.requestKey, bundleOf("result" to result))

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_share_quality, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any code other than RESULT_QUALITY, not just RESULT_SHARE, is treated as a share click.
        binding.setCallbacks(ShareCallbacks { if (it == RESULT_QUALITY) onQualityClicked() else onShareClicked() })
    }

    fun onQualityClicked() {
        Timber.d("onClickQuality")
        sendResult(RESULT_QUALITY)
    }

    fun onShareClicked() {
        Timber.d("onClickShare")
        sendResult(RESULT_SHARE)
    }

    companion object {
        /**
         * Listeners compare the delivered "result" value against these two constants.
         */
        const val RESULT_QUALITY = 2
        const val RESULT_SHARE = 1

        fun newInstance(requestKey: String) = SelectShareQualityFragment().apply {
            arguments = SelectShareQualityFragmentArgs(requestKey).toBundle()
        }
    }
}
