/*
 * Acts as a dialog button callback that ignores which button was pressed. It marks a purchase as
 * in progress and launches RetryLoginAction in the view model's scope, which clears the flag when
 * it finishes.
 */
package lanvatia

import androidx.lifecycle.viewModelScope
import app.common.AlertDialogFragment
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import kotlinx.coroutines.launch

class PurchaseClickHandler(private val activity: LanvaTiaActivity):(AlertDialogFragment.ButtonType)->Unit {
    override fun invoke(buttonType: AlertDialogFragment.ButtonType) {
        val lanvaTiaViewModel = activity.viewModel
        lanvaTiaViewModel.purchaseInProgress.value = true
        lanvaTiaViewModel.viewModelScope.launch { RetryLoginAction(lanvaTiaViewModel).run() }
    }
}
