/*
 * Declares the JSON body that carries one custom token string under the key custom_token.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomTokenEntity(
    @Json(name = "custom_token") val customToken: String,
)
