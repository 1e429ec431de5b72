package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * statusCode is required; errorCode and error become null when they are absent.
 */
@JsonClass(generateAdapter = true)
data class AccountMergeErrorEntity(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "error_code") val errorCode: Int? = null,
    @Json(name = "error") val error: String? = null
)
