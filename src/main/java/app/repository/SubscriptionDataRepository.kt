/*
 * Implements SubscriptionRepository over the REST service and the GraphQL client, and turns their
 * failures into the app's subscription exceptions. fetchSubscriptions, checkGoldUser,
 * createOrderCode, confirmSubscription and ping switch to the context that
 * appDispatchers.getScope() gives. The receipt, merge and sign-in calls run in the caller's
 * context. The injected Moshi parses the error body of a failed order-code request.
 */
package app.repository

import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.common.CoroutineScopeProvider
import app.live.SubscriptionReceipt
import app.live.SubscriptionSynchronizations
import app.live.UserProfile2
import com.squareup.moshi.Moshi
import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity
import com.torvera.android.torvera_tv.core.data.model.SubscriptionProduct
import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.core.data.repository.exception.FetchOrderCodesException
import com.torvera.android.torvera_tv.core.data.repository.exception.GoldUserDetectedByFetchingOrderCodesException
import com.torvera.android.torvera_tv.graphql.GraphQLException
import kotlinx.coroutines.withContext
import snapshot.error.SnapshotErrorEntity

/**
 * SubscriptionRepository on the REST API (products, order codes, receipt check, gold check) and
 * GraphQL (receipt snapshots, account merge, sign-in). The gold check and the receipt check are the
 * coroutine bodies in VerifyGoldUserContinuation.kt and ValidateSubscriptionContinuation.kt.
 */
class SubscriptionDataRepository(
    val quavoLixService: QuavoLixApi,
    val moshi: Moshi,
    private val graphqlClient: QuavoLixGraphqlClient,
    private val appDispatchers: CoroutineScopeProvider,
) : SubscriptionRepository {

    override suspend fun fetchSubscriptions(): List<SubscriptionProduct> = withContext(appDispatchers.getScope()) {
        quavoLixService.getGooglePlayProducts()
    }

    override suspend fun checkGoldUser() = withContext(appDispatchers.getScope()) { verifyGoldUser() }

    override suspend fun createOrderCode(sku: String): String = withContext(appDispatchers.getScope()) {
        try {
            quavoLixService.createGooglePlayOrderCode(sku).orderCode
        } catch (e: Throwable) {
            // When the failure has no error body that can be parsed, the original throwable is
            // rethrown unchanged.
            val errorEntity = ErrorEntity.HttpErrorParser.fromThrowable(e, moshi) ?: throw e
            val failure = FetchOrderCodesException(e, errorEntity, sku)
            // The server refuses an order code to a user who is gold already.
            if (failure.isGoldUser) throw GoldUserDetectedByFetchingOrderCodesException()
            // Any other parsed refusal surfaces as FetchOrderCodesException with the sku attached.
            throw failure
        }
    }

    override suspend fun confirmSubscription(orderCode: String, receipt: String, signature: String, sku: String) =
        withContext(appDispatchers.getScope()) { validateSubscription(orderCode, receipt, signature, sku) }

    override suspend fun sendReceiptSnapshots(receipts: List<SubscriptionReceipt>) {
        try {
            // Each receipt is sent as a json and signature pair, with a null part sent as an empty
            // string.
            graphqlClient.postReceipts(receipts.map { it.json.orEmpty() to it.signature.orEmpty() })
        } catch (e: GraphQLException) {
            // The server names the refusal in the error's extensions (code, and for a receipt held
            // by another account, that account's tokens).
            val extensions = e.getExtensions().orEmpty()
            // A GraphQLException with no string code in its extensions is rethrown as it is.
            val code = extensions["code"] as? String ?: throw e
            @Suppress("UNCHECKED_CAST")
            val another = (extensions["another_account_token"] as? Map<String, Any?>)?.let {
                // Present only when the extensions hold another_account_token; mergeAccount later
                // uses its account merge token.
                SnapshotErrorEntity.AnotherAccountToken(it["custom_token"] as String, it["account_merge_token"] as String)
            }
            // The message comes from the first GraphQL error, or is null when there is none.
            throw BadReceiptSnapshotsRequestException(e, SnapshotErrorEntity(code, e.errors.firstOrNull()?.message, another))
        }
    }

    override suspend fun mergeAccount(detail: SnapshotErrorEntity.AnotherAccountToken) {
        // Only the merge token is sent; the custom token is not used here.
        graphqlClient.accountMerge(detail.accountMergeToken)
    }

    override suspend fun ping(): SubscriptionSynchronizations = withContext(appDispatchers.getScope()) {
        val entity = quavoLixService.synchronizeSubscription()
        // The user profile carries only the id and the gold status; its other two fields are null.
        SubscriptionSynchronizations(UserProfile2(entity.user.id, null, null, entity.user.goldSubscriber), entity.subscriptionSynchronized,
            entity.requireRestore, entity.message, entity.initialGoldSubscriber, entity.newGoldSubscriber)
    }

    override suspend fun refresh() {
        graphqlClient.signIn()
    }
}
