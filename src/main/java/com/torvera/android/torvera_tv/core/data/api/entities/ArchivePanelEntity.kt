/*
 * One archive panel: a required type string plus five nullable payloads built from the
 * ArchivePanel and EpisodeDigest model types. A key that is missing or null leaves its payload
 * null. Nothing here ties the type value to which payload is present.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivePanelEntity(
    @Json(name = "type")
    val type: String,

    @Json(name = "banner_carousel")
    val bannerCarousel: ArchivePanel.BannerCarousel?,

    @Json(name = "episode_digests")
    val episodeDigests: List<EpisodeDigest>?,

    @Json(name = "ended_episodes")
    val endedEpisodes: List<ArchivePanel.EndedEpisode>?,

    @Json(name = "free_archived_episodes")
    val freeArchivedEpisodes: ArchivePanel.FreeArchivedEpisodes?,

    @Json(name = "gold_archived_programs")
    val goldArchivedPrograms: ArchivePanel.GoldArchivedPrograms?,
)
