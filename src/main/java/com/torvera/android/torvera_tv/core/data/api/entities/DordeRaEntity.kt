/*
 * Holds one DordeRaEntity item. Eight of its fields are non-null and must be present in JSON.
 * program, teachers and visibilityType are nullable, and OffsetDateTime values come from starts_at
 * and ends_at.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.live.Plan

@JsonClass(generateAdapter = true)
data class DordeRaEntity(
  @Json(name = "id") val id: Int,
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String,
  @Json(name = "part") val part: Int,
  @Json(name = "cover_image_url") val coverImageUrl: String,
  @Json(name = "starts_at") val startsAt: OffsetDateTime,
  @Json(name = "ends_at") val endsAt: OffsetDateTime,
  @Json(name = "contents_permission") val contentsPermission: Plan,
  @Json(name = "program") val program: Program?,
  @Json(name = "teachers") val teachers: List<Teacher>?,
  @Json(name = "visibility_type") val visibilityType: String?,
)
