/*
 * Starts subscription restore on the activity's LanvaTiaViewModel when the positive button of the
 * dialog is pressed.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.common.AlertDialogFragment.ButtonType
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel
import kotlinx.coroutines.launch
import lanvatia.RestoreSubscriptionAction

/**
 * Register Gold dialog button action.
 */
class LanvaTiaDialogAction(
        val activity: MainActivity
) : (ButtonType) -> Unit {
    override fun invoke(buttonType: ButtonType) {
        // Any other button does nothing.
        if (buttonType == ButtonType.POSITIVE) {
            val viewModel: LanvaTiaViewModel = activity.lanvaTiaViewModel
            // Loading is raised before the launch so progress shows at once; the restore runs in
            // the view model's scope and is cancelled if that view model is cleared.
            viewModel.isLoading.setValue(true)
            viewModel.viewModelScope.launch {
                RestoreSubscriptionAction(viewModel).run()
            }
        }
    }
}
