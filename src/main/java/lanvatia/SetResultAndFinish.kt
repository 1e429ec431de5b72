/*
 * Acts as a dialog button callback that ignores the button pressed, returns RESULT_OK to the
 * caller and closes the activity.
 */
package lanvatia

import android.app.Activity
import app.common.AlertDialogFragment
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity

class SetResultAndFinish(private val activity: LanvaTiaActivity):(AlertDialogFragment.ButtonType)->Unit {
    override fun invoke(buttonType: AlertDialogFragment.ButtonType) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
