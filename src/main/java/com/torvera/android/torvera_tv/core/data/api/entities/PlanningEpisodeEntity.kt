/*
 * Holds one planning episode read from JSON. It has six required fields and four nullable ones:
 * program, teachers, visibility_type and promotional_text.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanningEpisodeEntity(
  @Json(name = "id") val id: Int,
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String,
  @Json(name = "part") val part: Int,
  @Json(name = "cover_image_url") val coverImageUrl: String,
  @Json(name = "program") val program: Program?,
  @Json(name = "planning_text") val planningText: String,
  @Json(name = "teachers") val teachers: List<Teacher>?,
  @Json(name = "visibility_type") val visibilityType: String?,
  @Json(name = "promotional_text") val promotionalText: String?
)
