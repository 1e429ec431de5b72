/*
 * Holds a user's id and gold flag, both required in JSON, plus an optional platinum flag.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "gold_subscriber") val goldSubscriber: Boolean,
    @Json(name = "platinum_subscriber") val platinumSubscriber: Boolean?
)
