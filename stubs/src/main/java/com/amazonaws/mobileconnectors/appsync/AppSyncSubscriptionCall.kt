// Stand-in for AWS AppSync for Android (not served here): one subscription of AWSAppSyncClient.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import kotlin.concurrent.thread

/**
 * A subscription on the realtime endpoint. [execute] opens it (the server answers the cursor to
 * follow) and then polls on a thread of its own, handing each push to the callback in order, until
 * [cancel]; a failure ends it through Callback.onFailure.
 */
class AppSyncSubscriptionCall<D : Subscription.Data> internal constructor(
    private val http: OkHttpClient,
    private val serverUrl: String,
    private val subscription: Subscription<D>,
) {
    interface Callback<D : Subscription.Data> {
        fun onResponse(response: ApolloResponse<D>)
        fun onFailure(e: ApolloException)
        fun onCompleted()
    }

    @Volatile private var canceled = false
    @Volatile private var current: Call? = null

    fun execute(callback: Callback<D>) {
        val body = Buffer().also { BufferedSinkJsonWriter(it).use { writer -> subscription.composeJsonRequest(writer) } }.readUtf8()
        thread(isDaemon = true, name = "AppSync ${subscription.name()}") {
            var cursor: String? = null
            try {
                while (!canceled) {
                    // Long polling over HTTP POST, carrying the cursor from the last answer,
                    // stands where the AppSync SDK keeps a WebSocket open.
                    val url = if (cursor == null) serverUrl else "$serverUrl?after=$cursor"
                    val call = http.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build())
                    current = call
                    val answer = call.execute().use { response ->
                        if (!response.isSuccessful) throw ApolloNetworkException("realtime endpoint answered HTTP ${response.code}")
                        JSONObject(response.body!!.string())
                    }
                    cursor = answer.getString("cursor")
                    val events = answer.getJSONArray("events")
                    for (i in 0 until events.length()) {
                        if (!canceled) callback.onResponse(subscription.parseJsonResponse(events.getJSONObject(i).toString()))
                    }
                }
                callback.onCompleted()
            } catch (e: Exception) {
                if (!canceled) callback.onFailure(e as? ApolloException ?: ApolloNetworkException("realtime subscription failed", e))
            }
        }
    }

    fun cancel() {
        canceled = true
        current?.cancel()
    }
}
