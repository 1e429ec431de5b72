/*
 * Pairs a source user id and a target user id, both read as longs from two JSON keys.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMergingsEntity(
    @Json(name = "from_torvera_user_id") val fromUserId: Long,
    @Json(name = "to_torvera_user_id") val toUserId: Long
)
