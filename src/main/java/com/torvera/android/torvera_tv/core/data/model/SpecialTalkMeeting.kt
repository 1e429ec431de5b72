/*
 * Describes a talk meeting by integer id, with optional start and end times that carry UTC offsets
 * and an optional list of attendees, mapped from snake_case JSON keys.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SpecialTalkMeeting(
    @Json(name = "id")
    val id: Int,
    @Json(name = "started_at")
    val startedAt: OffsetDateTime?,
    @Json(name = "ended_at")
    val endedAt: OffsetDateTime?,
    @Json(name = "special_talk_attendees")
    val specialTalkAttendees: List<SpecialTalkAttendee>?,
)
