// Stand-in for AWS AppSync for Android (not served here): the live screen's realtime streams and the
// special-talk repository go through this client. It runs subscriptions against the app's servers'
// realtime endpoint (on this machine the backend stand-in's /graphql/realtime, a long poll).
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo3.api.Subscription
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The AppSync client the realtime subscriptions are made through, at [serverUrl] (the realtime
 * endpoint). Each [subscribe] call gives a call that delivers the server's pushes once executed.
 */
class AWSAppSyncClient(private val serverUrl: String) {
    private val http = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    fun <D : Subscription.Data> subscribe(subscription: Subscription<D>): AppSyncSubscriptionCall<D> =
        AppSyncSubscriptionCall(http, serverUrl, subscription)
}
