/*
 * Holds an integer postage, a Viewer and a boolean flag, each bound to the snake_case JSON key
 * shown.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostageDetail(
    @Json(name = "postage") val postage: Int,
    @Json(name = "viewer") val viewer: Viewer,
    @Json(name = "enable_continuous_gold_subscriber_discount") val enableContinousGoldSubscriberDiscount: Boolean
)
