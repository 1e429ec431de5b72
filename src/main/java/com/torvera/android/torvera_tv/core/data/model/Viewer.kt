/*
 * Holds three subscription flags, each mapped from a snake_case JSON key and required when read
 * from JSON.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Viewer(
    @Json(name = "gold_subscriber")
    val goldSubscriber: Boolean,
    @Json(name = "continuous_gold_subscriber")
    val continuousGoldSubscriber: Boolean,
    @Json(name = "platinum_subscriber")
    val platinumSubscriber: Boolean
)
