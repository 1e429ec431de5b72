/*
 * Connects dialogs shown by DialogUtils to callers through FragmentManager result keys.
 * DialogUtils shows an AlertDialogFragment under a key. setResultListener, and show and
 * observeResult, which only call it, register a lifecycle-bound listener on that key and map the
 * returned int to a DialogResult. The listener must be registered on the same FragmentManager that
 * the dialog was shown with.
 */
package com.torvera.android.torvera_tv.appcore.ui.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.common.AlertDialogFragment

/** The results of the dialogs [DialogUtils] shows, by request key (AlertDialogFragment's result codes). */
object DialogHelpers {
    enum class DialogResult { POSITIVE, NEGATIVE, NEUTRAL, CANCEL }

    fun setResultListener(owner: LifecycleOwner, fragmentManager: FragmentManager, requestKey: String, onResult: (DialogResult) -> Unit) {
        fragmentManager.setFragmentResultListener(requestKey, owner) { _, result ->
            DialogResult.values().getOrNull(result.getInt("result") - 1)?.let(onResult)
        }
    }

    fun show(owner: LifecycleOwner, fragmentManager: FragmentManager, requestKey: String, onResult: (DialogResult) -> Unit) =
        setResultListener(owner, fragmentManager, requestKey, onResult)

    fun observeResult(owner: LifecycleOwner, fragmentManager: FragmentManager, requestKey: String, onResult: (DialogResult) -> Unit) =
        setResultListener(owner, fragmentManager, requestKey, onResult)
}

/** Shows an AlertDialogFragment whose choice comes back under the given key (see [DialogHelpers]). */
object DialogUtils {
    /**
     * This uses the activity's supportFragmentManager, while showDialog uses the fragment's
     * parentFragmentManager, so the result listener must be registered on the matching manager.
     */
    fun show(activity: AppCompatActivity, requestKey: String, title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?) =
        AlertDialogFragment.show(activity.supportFragmentManager, requestKey, true, title, message, positiveButtonText, negativeButtonText, null)

    fun showDialog(fragment: Fragment, tag: String, title: String?, message: String?, positive: String?, negative: String?) =
        AlertDialogFragment.show(fragment.parentFragmentManager, tag, true, title, message, positive, negative, null)
}
