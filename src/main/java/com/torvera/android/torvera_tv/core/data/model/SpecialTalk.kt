package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

/**
 * A special talk of a live episode: its meeting and the users taking part. Only id is required.
 */
@JsonClass(generateAdapter = true)
data class SpecialTalk(
    @Json(name = "id") val id: Int,
    @Json(name = "started_at") val startedAt: OffsetDateTime?,
    @Json(name = "ended_at") val endedAt: OffsetDateTime?,
    @Json(name = "special_talk_meeting") val specialTalkMeeting: SpecialTalkMeeting?,
    @Json(name = "special_talk_users") val specialTalkUsers: List<SpecialTalkUser>?
)
