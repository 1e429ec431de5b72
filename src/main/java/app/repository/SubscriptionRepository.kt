package app.repository

import app.live.SubscriptionReceipt
import app.live.SubscriptionSynchronizations
import com.torvera.android.torvera_tv.core.data.model.SubscriptionProduct
import snapshot.error.SnapshotErrorEntity

/**
 * The app's servers' side of the gold subscription: the products on sale, order codes, the check
 * of a Play receipt, and the receipt snapshots a restore sends. Implemented by
 * SubscriptionDataRepository.
 */
interface SubscriptionRepository {
    suspend fun fetchSubscriptions(): List<SubscriptionProduct>

    /** Throws AlreadyGoldUserException when the user is gold already. */
    suspend fun checkGoldUser()

    /** A new order code for [sku]; a gold user gets GoldUserDetectedByFetchingOrderCodesException. */
    suspend fun createOrderCode(sku: String): String

    /** Hands a Play purchase of [sku] made under [orderCode] to the server, which makes the user gold. */
    suspend fun confirmSubscription(orderCode: String, receipt: String, signature: String, sku: String)

    /** Sends the device's receipts; a refusal comes as BadReceiptSnapshotsRequestException. */
    suspend fun sendReceiptSnapshots(receipts: List<SubscriptionReceipt>)

    /** Merges the account that holds the subscription into the signed-in one. */
    suspend fun mergeAccount(detail: SnapshotErrorEntity.AnotherAccountToken)

    /** Asks the server to synchronize the user's subscription with its payment records (SendSnapshotsUseCase). */
    suspend fun ping(): SubscriptionSynchronizations

    /** Signs in to the app's servers again with the current Firebase user. */
    suspend fun refresh()
}
