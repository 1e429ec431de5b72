package app.rx

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.exception.ApolloException
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Runs [subscription] on the AppSync [client] for each subscriber of the Flowable made from it:
 * every push becomes an item, a failure the error, the end of the subscription its completion;
 * cancelling the Flowable cancels the subscription.
 */
class RxCallable<D : Subscription.Data>(
    private val client: AWSAppSyncClient,
    private val subscription: Subscription<D>,
) : FlowableOnSubscribe<ApolloResponse<D>> {
    override fun subscribe(emitter: FlowableEmitter<ApolloResponse<D>>) {
        val call = client.subscribe(subscription)
        emitter.setCancellable { call.cancel() }
        call.execute(object : AppSyncSubscriptionCall.Callback<D> {
            override fun onResponse(response: ApolloResponse<D>) = emitter.onNext(response)
            override fun onFailure(e: ApolloException) { emitter.tryOnError(e) }
            override fun onCompleted() = emitter.onComplete()
        })
    }
}
