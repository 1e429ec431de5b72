/*
 * Shortcuts for showing AlertDialogFragment from a fragment or an activity; neither passes a
 * neutral button.
 */
package app.common

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.showAlertDialogForFragment(
    requestKey: String? = null,
    title: String? = null,
    message: String,
    positiveButton: String? = null,
    negativeButton: String? = null
) {
    // Uses parentFragmentManager and is always cancelable, so result listeners must be registered
    // on that manager.
    AlertDialogFragment.show(
        parentFragmentManager,
        requestKey,
        true,
        title,
        message,
        positiveButton,
        negativeButton,
        null
    )
}

/**
 * Passing cancelable = false stops back and outside taps from dismissing the dialog.
 */
fun AppCompatActivity.showAlertDialogForActivity(
    requestKey: String? = null,
    cancelable: Boolean = true,
    title: String? = null,
    message: String?,
    positiveButton: String?,
    negativeButton: String? = null
) {
    AlertDialogFragment.show(
        this.supportFragmentManager,
        requestKey,
        cancelable,
        title,
        message,
        positiveButton,
        negativeButton,
        null
    )
}
