/*
 * Holds one attendee record with numeric ids, a user name and an icon image URL, read from
 * snake_case JSON keys.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are non-null, so decoding rejects absent or null keys.
 */
@JsonClass(generateAdapter = true)
data class SpecialTalkAttendee(@Json(name = "id") val id: Int,
                               @Json(name = "user_id") val userId: Int,
                               @Json(name = "user_name") val userName: String,
                               @Json(name = "user_icon_image_url") val userIconImageUrl: String,
                               @Json(name = "special_talk_user_id") val specialTalkMeId: Int)
