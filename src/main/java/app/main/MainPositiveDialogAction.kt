/*
 * Opens the Play Store through AppUtils when the positive button of an alert dialog is pressed;
 * any other button is ignored.
 */
package app.main

import app.analytics2.AppUtils
import app.common.AlertDialogFragment.ButtonType
import com.torvera.android.torvera_tv.ui.main.MainActivity

/**
 * Alert dialog button action.
 */
class MainPositiveDialogAction(
        val activity: MainActivity
) : (ButtonType) -> Unit {
    override fun invoke(buttonType: ButtonType) {
        if (buttonType == ButtonType.POSITIVE) {
            AppUtils.openPlayStore(activity)
        }
    }
}
