package com.torvera.android.torvera_tv.appcore.ui.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.appcore.databinding.FragmentSelectShareQualityBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectShareQualityFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSelectShareQualityBinding

    private val args by navArgs<SelectShareQualityFragmentArgs>()

    private fun sendResult(result: Int) {
        // The choice goes back under the caller's request key as an Int "result", RESULT_QUALITY
        // or RESULT_SHARE, then the sheet closes.
        setFragmentResult(args.requestKey, bundleOf("result" to result))

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectShareQualityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes this fragment to the layout's binding expressions.
        binding.fragment = this
    }

    fun onQualityClicked() {
        k.a.a.a("onClickQuality")
        sendResult(RESULT_QUALITY)
    }

    fun onShareClicked() {
        k.a.a.a("onClickShare")
        sendResult(RESULT_SHARE)
    }

    companion object {
        /**
         * Listeners compare the "result" value against these.
         */
        const val RESULT_QUALITY = 2
        const val RESULT_SHARE = 1

        /**
         * Builds the same bundle navArgs reads, so the sheet also works when shown without
         * navigation.
         */
        fun newInstance(requestKey: String) = SelectShareQualityFragment().apply {
            arguments = SelectShareQualityFragmentArgs(requestKey).toBundle()
        }
    }
}
