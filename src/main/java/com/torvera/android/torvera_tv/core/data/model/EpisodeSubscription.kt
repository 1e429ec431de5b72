/*
 * Holds one required episode ID, read from and written to the JSON key episode_id.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EpisodeSubscription(
  @Json(name = "episode_id")
  public val episodeId: Int
)
