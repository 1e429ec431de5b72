/*
 * Holds one top panel read from JSON: a required type string and five payloads, each left null
 * when its key is absent or holds JSON null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with TopPanelEntityJsonAdapter, which maps each
 * snake_case key to its property.
 */
@JsonClass(generateAdapter = true)
data class TopPanelEntity(
    @Json(name = "type")
    val type: String,

    @Json(name = "on_air_episode")
    val onAirEpisode: OnAirEpisodeEntity?,

    @Json(name = "banner_carousel")
    val bannerCarousel: BannerCarouselEntity?,

    @Json(name = "on_air_banner")
    val onAirBanner: OnAirBannerEntity?,

    @Json(name = "upcoming_episode")
    val upcomingEpisode: UpcomingEpisodeEntity?,

    @Json(name = "planning_episode")
    val planningEpisode: PlanningEpisodeEntity?,
)
