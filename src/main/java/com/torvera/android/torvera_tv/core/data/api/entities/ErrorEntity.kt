/*
 * Turns a failed Retrofit call into an ErrorEntity. fromThrowable reads the HTTP error body once
 * as a string and decodes it through the Moshi adapter for ErrorBody. It copies the code, the
 * message and any second-account tokens into the result. A response with no readable body yields
 * only the status, and any decoding failure is logged and reported with errorCode -1.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import timber.log.Timber
import app.live.MergeAnotherAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * status always carries the HTTP code; errorCode stays 0 when no body was decoded and becomes -1
 * when decoding threw.
 */
data class ErrorEntity(
    val status: Int,
    val errorCode: Int = 0,
    val message: String? = null,
    val mergeAnotherAccount: MergeAnotherAccount? = null
) {
    @JsonClass(generateAdapter = true)
    data class ErrorBody(
        @Json(name = "error_code") val errorCode: Int,
        @Json(name = "message") val message: String,
        @Json(name = "another_account_oauth_token") val anotherAccount: AnotherAccountBody?,
        @Json(name = "another_account_device_id") val anotherAccountDeviceId: String?
    )

    @JsonClass(generateAdapter = true)
    data class AnotherAccountBody(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String
    )

    object HttpErrorParser {
        // Builds an ErrorEntity from an HTTP error response; returns null for non-HTTP failures.
        @JvmStatic
        fun fromThrowable(t: Throwable, moshi: Moshi): ErrorEntity? {
            if (t !is HttpException) return null
            return try {
                // If the response, its body or the decoded value is null, the trailing elvis
                // returns an entity holding only the status.
                t.response()
                    ?.errorBody()
                    ?.string()
                    ?.let { json ->
                        val responseJsonAdapter = moshi.adapter<ErrorBody>(ErrorBody::class.java, emptySet(), null)
                        val errorBody = responseJsonAdapter.fromJson(json)

                        errorBody?.let { body ->
                            val anotherAccount = body.anotherAccount?.let {
                                // A merge target exists only when another_account_oauth_token was
                                // present, and the device id may still be null.
                                MergeAnotherAccount(it.accessToken, it.refreshToken, body.anotherAccountDeviceId)
                            }

                            // For example, a 409 with {"error_code":7,"message":"m"} yields
                            // ErrorEntity(409, 7, "m", null).
                            ErrorEntity(status = t.code(), errorCode = body.errorCode, message = body.message, mergeAnotherAccount = anotherAccount)
                        }
                    }
                    ?: ErrorEntity(status = t.code())
            } catch (e: Exception) {
                // Malformed JSON, or a body missing error_code or message, lands here through the
                // adapter's exceptions.
                Timber.e(e)
                ErrorEntity(status = t.code(), errorCode = -1, message = "Error JSON parse error: ${e.message}")
            }
        }
    }
}
