// Stand-in for AWS AppSync for Android (not served here): the live screen's realtime streams and the
// special-talk repository go through this client.
package com.amazonaws.mobileconnectors.appsync

import io.reactivex.Flowable

/**
 * The AppSync client the live realtime subscriptions are made through. It connects to nothing: a
 * subscription is open until it is cancelled and no event ever arrives on it.
 */
class AWSAppSyncClient {
    fun <T : Any> subscribe(operationName: String, episodeId: Int, type: Class<T>): Flowable<T> = Flowable.never()
}
