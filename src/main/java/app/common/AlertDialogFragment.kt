/*
 * Shows an AlertDialog configured by its arguments and reports the outcome through the Fragment
 * Result API. show() packs the request key, texts and cancel flag into the arguments bundle, and
 * onCreateDialog reads them back. Each button click or cancel calls sendResult, which posts an int
 * under the request key on the parent fragment manager. When no key was given, nothing is posted.
 */
package app.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import timber.log.Timber

class AlertDialogFragment : DialogFragment() {
    /**
     * Lazy because requireArguments would throw at construction, before show() attaches the
     * bundle.
     */
    private val requestKey: String? by lazy { requireArguments().getString(ARGUMENT_REQUEST_KEY) }

    enum class ButtonType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
        CANCEL
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()

        return AlertDialog.Builder(requireContext()).apply {
            setTitle(arguments.getString(ARGUMENT_TITLE))
            setMessage(arguments.getString(ARGUMENT_MESSAGE))
            // A button is added only when its label is non-null. Positive, negative and neutral
            // clicks post 1, 2 and 3.
            arguments.getString(ARGUMENT_POSITIVE_BUTTON)?.let {
                setPositiveButton(it) { _, _ ->
                    sendResult(1)
                }
            }
            arguments.getString(ARGUMENT_NEGATIVE_BUTTON)?.let {
                setNegativeButton(it) { _, _ ->
                    sendResult(2)
                }
            }
            arguments.getString(ARGUMENT_NEUTRAL_BUTTON)?.let {
                setNeutralButton(it) { _, _ ->
                    sendResult(3)
                }
            }
        }.also {
            // Here this is the fragment, not the builder. show() always stores the flag, so the
            // true fallback applies only when no bundle exists. With false, back and outside taps
            // do not cancel.
            isCancelable = this.arguments?.getBoolean(ARGUMENT_CANCELABLE) ?: true
        }.create()
    }

    private fun sendResult(result: Int) {
        Timber.i("sendResult: $result")
        // With no request key the result is only logged.
        val key = requestKey ?: return
        setFragmentResult(key, bundleOf(RESULT_VALUE to result))
    }

    /**
     * A cancel posts 4, which differs from every button value.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendResult(4)
    }

    companion object {
        private const val ARGUMENT_REQUEST_KEY = "request_key"
        private const val ARGUMENT_TITLE = "title"
        private const val ARGUMENT_MESSAGE = "message"
        private const val ARGUMENT_CANCELABLE = "cancelable"
        private const val ARGUMENT_POSITIVE_BUTTON = "positive_button"
        private const val ARGUMENT_NEGATIVE_BUTTON = "negative_button"
        private const val ARGUMENT_NEUTRAL_BUTTON = "neutral_button"

        private const val RESULT_VALUE = "result"

        fun show(
            fragmentManager: FragmentManager,
            requestKey: String?,
            cancelable: Boolean,
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            neutralButton: String?,
        ) {
            // The tag is null, so repeated calls stack separate dialogs.
            AlertDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_REQUEST_KEY to requestKey,
                    ARGUMENT_CANCELABLE to cancelable,
                    ARGUMENT_TITLE to title,
                    ARGUMENT_MESSAGE to message,
                    ARGUMENT_POSITIVE_BUTTON to positiveButton,
                    ARGUMENT_NEGATIVE_BUTTON to negativeButton,
                    ARGUMENT_NEUTRAL_BUTTON to neutralButton,
                )
            }.show(fragmentManager, null)
        }
    }
}
