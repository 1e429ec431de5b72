package com.torvera.android.torvera_tv.appsync

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.torvera.android.torvera_tv.graphql.SpecialTalkUserResponse
import com.torvera.android.torvera_tv.graphql.SpecialTalkUserSubscription
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * The special-talk user pushes for [userId] through the AppSync client, as an Observable: each push
 * with data is emitted; a failure ends it with [AppSyncSpecialTalkUserException]. Disposing cancels the
 * subscription.
 */
class SpecialTalkUserObservable(private val client: AWSAppSyncClient, private val userId: Int) : Observable<SpecialTalkUserResponse>() {
    override fun subscribeActual(observer: Observer<in SpecialTalkUserResponse>) {
        val call = client.subscribe(SpecialTalkUserSubscription(userId))
        observer.onSubscribe(Disposables.fromAction { call.cancel() })
        call.execute(object : AppSyncSubscriptionCall.Callback<SpecialTalkUserResponse> {
            override fun onResponse(response: ApolloResponse<SpecialTalkUserResponse>) {
                response.data?.let { observer.onNext(it) }
            }

            override fun onFailure(e: ApolloException) = observer.onError(AppSyncSpecialTalkUserException(e))

            override fun onCompleted() = observer.onComplete()
        })
    }
}
