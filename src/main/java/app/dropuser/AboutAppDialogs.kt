package app.dropuser

import androidx.fragment.app.Fragment
import app.common.AlertDialogFragment

/**
 * AboutAppFragment's cancelable alert dialog with a
 * neutral button, shown in [target]'s child fragment manager, where the fragment listens for its
 * result under [requestKey].
 */
internal fun showAlertDialogForFragment(
    target: Fragment,
    requestKey: String,
    message: String,
    positiveText: String,
    negativeText: String,
    neutralText: String,
) = AlertDialogFragment.show(target.childFragmentManager, requestKey, true, null, message, positiveText, negativeText, neutralText)
