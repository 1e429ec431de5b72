/*
 * Two required boolean switches, each bound to its snake_case JSON key for reading and writing.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationSettings(
    @Json(name = "contents_delivery") val contentsDelivery: Boolean,
    @Json(name = "contents_recommendation") val contentsRecommendation: Boolean
)
