/*
 * Restores purchases through the billing repository, then signals a gold user from receipts and
 * posts the contract-update message. Errors go to handleRestoreError, and purchaseInProgress is
 * always cleared.
 */
package lanvatia

import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel
import timber.log.Timber

class RestoreSubscriptionAction(
    private val viewModel: LanvaTiaViewModel
) {
    suspend fun run() {
        try {
            val ret = viewModel.billingRepository.restore()
            Timber.d("Success: $ret")
            viewModel.goldUserDetectedReceipts.value = Unit
            viewModel.errorResId.value = R.string.gold__message_update_contract
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.handleRestoreError(e)
        } finally {
            viewModel.purchaseInProgress.value = false
        }
    }
}
