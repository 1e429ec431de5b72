/*
 * Wraps a JSON body and a status code in a retrofit HttpException and passes it to
 * ErrorEntity.HttpErrorParser.fromThrowable with the app's Moshi.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.MergeAnotherAccount
import com.torvera.android.torvera_tv.di.AppModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Error bodies of failed REST calls are read into ErrorEntity through the app's Moshi. */
class ErrorEntityTest {
    private val moshi = AppModule.moshi()

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun errorBodyWithMergeAccountIsParsed() {
        // The status comes from the response code (409) and the rest from the body, including the
        // nested token pair and device id in MergeAnotherAccount.
        val body = """{"error_code":1203,"message":"merge","another_account_oauth_token":""" +
            """{"access_token":"a","refresh_token":"r"},"another_account_device_id":"d"}"""
        assertEquals(
            ErrorEntity(409, 1203, "merge", MergeAnotherAccount("a", "r", "d")),
            ErrorEntity.HttpErrorParser.fromThrowable(httpError(409, body), moshi)
        )
    }

    @Test
    fun unreadableBodyKeepsStatusAndOtherFailuresGiveNull() {
        val entity = ErrorEntity.HttpErrorParser.fromThrowable(httpError(500, "<html>"), moshi)!!
        assertEquals(500, entity.status)
        // A body that is not JSON still yields an entity that keeps the status, with errorCode
        // falling back to -1. A throwable that is not an HttpException gives null.
        assertEquals(-1, entity.errorCode)
        assertNull(ErrorEntity.HttpErrorParser.fromThrowable(IllegalStateException(), moshi))
    }
}
