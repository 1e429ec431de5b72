/*
 * Describes one upcoming episode as it arrives in JSON and maps snake_case keys onto Kotlin
 * properties. The first nine properties are non-null, and the JSON must supply them. The program,
 * teachers, visibility type and promotional text may be absent or null. The companion adapter
 * reads and writes exactly these keys.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UpcomingEpisodeEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "part") val part: Int,
    @Json(name = "cover_image_url") val coverImageUrl: String,
    @Json(name = "starts_at") val startsAt: OffsetDateTime,
    @Json(name = "ends_at") val endsAt: OffsetDateTime,
    @Json(name = "status") val status: ProgramStatus,
    @Json(name = "contents_permission") val contentsPermission: Plan,
    @Json(name = "program") val program: Program?,
    @Json(name = "teachers") val teachers: List<Teacher>?,
    @Json(name = "visibility_type") val visibilityType: String?,
    @Json(name = "promotional_text") val promotionalText: String?
)
