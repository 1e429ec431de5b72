/*
 * Runs a subscription purchase through the purchase repository. On success it signals a gold user
 * and posts the contract-update message, on any error it defers to the view model, and in every
 * case it clears purchaseInProgress.
 */
package lanvatia

import android.app.Activity
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel
import timber.log.Timber

class PurchaseSubscriptionAction(
    private val viewModel: LanvaTiaViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        try {
            // A null productDetails throws here and is handled like a purchase failure.
            val purchaseOfferDetails = viewModel.productDetails!!
            val ret = viewModel.purchaseRepository.purchase(activity, purchaseOfferDetails)
            Timber.d("Success: $ret")
            viewModel.goldUserDetectedOrderCodes.value = Unit
            viewModel.errorResId.value = R.string.gold__message_update_contract
        } catch (error: Throwable) {
            Timber.e(error)
            viewModel.handlePurchaseError(error)
        } finally {
            viewModel.purchaseInProgress.value = false
        }
    }
}
