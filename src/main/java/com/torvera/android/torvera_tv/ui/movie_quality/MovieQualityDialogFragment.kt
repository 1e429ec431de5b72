/*
 * Shows a single-choice dialog of variant streams, labelled by quality and preselected at the
 * index from the arguments. On Change it delivers the chosen VariantStream as a fragment result
 * under the requested key. newInstance builds the same argument bundle navigation would supply.
 */
package com.torvera.android.torvera_tv.ui.movie_quality

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import app.ui.getQualityLabel
import com.torvera.android.torvera_tv.core.data.model.VariantStream

class MovieQualityDialogFragment : DialogFragment() {

    private val args: MovieQualityDialogFragmentArgs by navArgs()
    /**
     * Stays -1 until the user taps an item in this dialog. The preselected argument index is not
     * copied here, so pressing Change without tapping sends no result.
     */
    private var selectedIndex = -1

    companion object {
        fun newInstance(
            requestKey: String,
            index: Int,
            variantStreams: List<VariantStream>,
        ) = MovieQualityDialogFragment().apply {
            arguments = MovieQualityDialogFragmentArgs(requestKey, index, variantStreams.toTypedArray()).toBundle()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.movie_quality_setting))
            setSingleChoiceItems(
                args.variantStreams.map { it.name.getQualityLabel(requireContext()) }.toTypedArray(),
                args.selectedIndex
            ) { _, index ->
                selectedIndex = index
            }
            setPositiveButton(R.string.common_change) { _, _ ->
                if (selectedIndex != -1) {
                    // Listeners must read the stream back with the "selected_variant_stream" key.
                    val result = bundleOf(
                        "selected_variant_stream" to args.variantStreams[selectedIndex]
                    )
                    setFragmentResult(args.requestKey, result)
                }
            }
            // A null listener just dismisses the dialog, so no result is set.
            setNegativeButton(R.string.common_cancel, null)
        }.create()
    }
}
