/*
 * Models the panels of an archive screen as a sealed hierarchy, so a `when` over ArchivePanel can
 * cover every panel kind without an else branch. Each panel wraps one list: banners, programs,
 * ended episodes, free archived episodes or episode digests. All panels except EpisodeDigests
 * carry Moshi @JsonClass annotations and are read field by field under their @Json names.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.live.Plan

/**
 * Only the nested classes that extend ArchivePanel are panels. Banner, EndedEpisode and
 * FreeDordeRa are item types held inside a panel.
 */
sealed class ArchivePanel {

    /**
     * imageUrl is the only nullable field, so a banner with a missing or null image_url still
     * parses, while a missing id or url_for_android fails.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "id") val id: Int,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "url_for_android") val url: String,
    )

    /**
     * Each banner goes through the Banner adapter, so one bad banner makes the whole carousel fail
     * to parse.
     */
    @JsonClass(generateAdapter = true)
    data class BannerCarousel(
        @Json(name = "banners") val banners: List<Banner>,
    ) : ArchivePanel()

    /**
     * An empty programs array yields a panel with an empty list; only a missing or null programs
     * field fails.
     */
    @JsonClass(generateAdapter = true)
    data class GoldArchivedPrograms(
        @Json(name = "programs") val programs: List<Program>,
    ) : ArchivePanel()

    /**
     * A single episode lacking contents_permission fails the whole panel, not just that episode.
     */
    @JsonClass(generateAdapter = true)
    data class EndedEpisodes(
        @Json(name = "episodes") val episodes: List<EndedEpisode>
    ) : ArchivePanel()

    /**
     * EndedEpisode and FreeDordeRa declare identical fields under identical JSON names.
     * contents_permission is non-null, so an episode without it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class EndedEpisode(
        @Json(name = "id") val id: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "part") val part: Int,
        @Json(name = "cover_image_url") val coverImageUrl: String,
        @Json(name = "starts_at") val startsAt: OffsetDateTime,
        @Json(name = "ends_at") val endsAt: OffsetDateTime,
        @Json(name = "visibility_type") val visibilityType: String?,
        @Json(name = "contents_permission") val contentsPermission: Plan,
        @Json(name = "program") val program: Program?,
        @Json(name = "teachers") val teachers: List<Teacher>?,
        @Json(name = "promotional_text") val promotionalText: String?,
    )

    /**
     * This panel uses the same episodes key and item fields as EndedEpisodes, so the JSON body
     * alone cannot tell the two panels apart.
     */
    @JsonClass(generateAdapter = true)
    data class FreeArchivedEpisodes(
        @Json(name = "episodes") val episodes: List<FreeDordeRa>
    ) : ArchivePanel()

    /**
     * starts_at and ends_at are OffsetDateTime, which Moshi cannot read unless an adapter for that
     * type is registered on the Moshi instance.
     */
    @JsonClass(generateAdapter = true)
    data class FreeDordeRa(
        @Json(name = "id") val id: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "part") val part: Int,
        @Json(name = "cover_image_url") val coverImageUrl: String,
        @Json(name = "starts_at") val startsAt: OffsetDateTime,
        @Json(name = "ends_at") val endsAt: OffsetDateTime,
        @Json(name = "visibility_type") val visibilityType: String?,
        @Json(name = "contents_permission") val contentsPermission: Plan,
        @Json(name = "program") val program: Program?,
        @Json(name = "teachers") val teachers: List<Teacher>?,
        @Json(name = "promotional_text") val promotionalText: String?,
    )

    data class EpisodeDigests(
        val episodeDigests: List<EpisodeDigest>
    ): ArchivePanel()
}
