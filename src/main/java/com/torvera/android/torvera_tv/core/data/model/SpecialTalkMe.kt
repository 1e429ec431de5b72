/*
 * Holds one participant entry with ids, name, icon URL and comment, plus an optional nested
 * meeting attendee, read from snake_case JSON.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * meetingAttendee is the only nullable field, and the rest must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class SpecialTalkMe(@Json(name = "id") val id: Int,
                         @Json(name = "user_id") val userId: Int,
                         @Json(name = "user_name") val userName: String,
                         @Json(name = "user_icon_image_url") val userIconImageUrl: String,
                         @Json(name = "comment") val comment: String,
                         @Json(name = "meeting_attendee") val meetingAttendee: SpecialTalkMeMeetingAttendee?)
