/*
 * Holds a top panel with a required type string and three nullable payloads (on-air episode,
 * upcoming episode and archived episodes), read through TopPanelSmartTvEntityJsonAdapter.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopPanelSmartTvEntity(
    @Json(name = "type")
    val type: String,

    @Json(name = "on_air_episode")
    val onAirEpisode: OnAirEpisodeEntity?,

    @Json(name = "upcoming_episode")
    val upcomingEpisode: UpcomingEpisodeEntity?,

    @Json(name = "archived_episodes")
    val archivedEpisodes: ArchivedEpisodesEntity?,
)
