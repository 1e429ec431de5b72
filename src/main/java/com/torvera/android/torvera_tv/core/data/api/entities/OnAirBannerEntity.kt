/*
 * Models one on-air banner item read from JSON. Each property maps to a snake_case wire name
 * through @Json. A non-null type marks a field the payload must carry, and a nullable type marks a
 * field that may be absent or null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi looks up OnAirBannerEntityJsonAdapter by name instead of
 * reading this class reflectively, so any renamed or retyped property must match that adapter.
 */
@JsonClass(generateAdapter = true)
data class OnAirBannerEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "part") val part: Int,
    @Json(name = "contents_permission") val contentsPermission: Plan,
    @Json(name = "user_count") val userCount: Int,
    @Json(name = "comment_count") val commentCount: Int,
    @Json(name = "cover_image_url") val coverImageUrl: String,
    @Json(name = "starts_at") val startsAt: OffsetDateTime,
    @Json(name = "ends_at") val endsAt: OffsetDateTime,
    @Json(name = "status") val status: ProgramStatus,
    @Json(name = "program") val program: Program?,
    @Json(name = "teachers") val teachers: List<Teacher>?,
    @Json(name = "visibility_type") val visibilityType: String?,
    @Json(name = "promotional_text") val promotionalText: String?
)
