/*
 * Holds one required product sku, read from the JSON key sku.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionProduct(
    @Json(name = "sku")
    val sku: String
)
