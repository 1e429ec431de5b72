/*
 * Refreshes the subscription state and, on success, posts the contract-update message.
 * purchaseInProgress is cleared whichever way the call ends.
 */
package lanvatia

import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel
import timber.log.Timber

class RetryLoginAction(
    private val viewModel: LanvaTiaViewModel
) {
    suspend fun run() {
        try {
            // Unlike purchase and restore, success here signals no gold user and only sets the
            // message.
            viewModel.billingRepository.subscriptionRepository.refresh()
            Timber.d("Success")
            viewModel.errorResId.value = R.string.gold__message_update_contract
        } catch (error: Throwable) {
            // Failure shows no message; it only fires loginRequired again, and finally clears
            // the flag.
            Timber.e(error)
            viewModel.loginRequired.value = Unit
        } finally {
            viewModel.purchaseInProgress.value = false
        }
    }
}
