/*
 * Holds the DordeRaEntity list read from the JSON key "episodes".
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivedEpisodesEntity(
  @Json(name = "episodes") val episodes: List<DordeRaEntity>,
)
