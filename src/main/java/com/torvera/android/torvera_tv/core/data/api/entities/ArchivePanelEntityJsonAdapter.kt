/*
 * Reads and writes ArchivePanelEntity with Moshi's streaming API. Unlike the comment adapters,
 * only "type" is required. Each of the five payload keys is decoded by its own adapter from the
 * supplied Moshi, and whatever it returns, null included, is stored as is. A key that never
 * appears leaves its payload null, so {"type": "x"} decodes with all five payloads null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanelEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchivePanelEntity>() {
    /**
     * Index order must match the when branches in fromJson: 0 is "type" through 5 for
     * "gold_archived_programs".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "banner_carousel",
            "episode_digests",
            "ended_episodes",
            "free_archived_episodes",
            "gold_archived_programs",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Declared with a nullable value type so a JSON null for the key can be stored without a
     * check.
     */
    private val bannerCarouselAdapter: JsonAdapter<ArchivePanel.BannerCarousel?> =
        moshi.adapter(
            ArchivePanel.BannerCarousel::class.java,
            emptySet(),
            "bannerCarousel",
        )

    /**
     * The two list adapters are built from parameterized List types, so each element is decoded by
     * the adapter Moshi has for EpisodeDigest or ArchivePanel.EndedEpisode respectively.
     */
    private val episodeDigestsAdapter: JsonAdapter<List<EpisodeDigest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EpisodeDigest::class.java,
            ),
            emptySet(),
            "episodeDigests",
        )

    private val endedEpisodesAdapter: JsonAdapter<List<ArchivePanel.EndedEpisode>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArchivePanel.EndedEpisode::class.java,
            ),
            emptySet(),
            "endedEpisodes",
        )

    private val freeArchivedEpisodesAdapter: JsonAdapter<ArchivePanel.FreeArchivedEpisodes?> =
        moshi.adapter(
            ArchivePanel.FreeArchivedEpisodes::class.java,
            emptySet(),
            "freeArchivedEpisodes",
        )

    private val goldArchivedProgramsAdapter: JsonAdapter<ArchivePanel.GoldArchivedPrograms?> =
        moshi.adapter(
            ArchivePanel.GoldArchivedPrograms::class.java,
            emptySet(),
            "goldArchivedPrograms",
        )

    override fun fromJson(reader: JsonReader): ArchivePanelEntity {
        var type: String? = null
        var bannerCarousel: ArchivePanel.BannerCarousel? = null
        var episodeDigests: List<EpisodeDigest>? = null
        var endedEpisodes: List<ArchivePanel.EndedEpisode>? = null
        var freeArchivedEpisodes: ArchivePanel.FreeArchivedEpisodes? = null
        var goldArchivedPrograms: ArchivePanel.GoldArchivedPrograms? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type is the only field checked for null: a JSON null here throws
                // Util.unexpectedNull, whereas the payload branches below accept null.
                0 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )

                // No null check on the payload branches, so {"banner_carousel": null} simply
                // leaves bannerCarousel null, the same result as omitting the key.
                1 -> bannerCarousel = bannerCarouselAdapter.fromJson(reader)
                2 -> episodeDigests = episodeDigestsAdapter.fromJson(reader)
                3 -> endedEpisodes = endedEpisodesAdapter.fromJson(reader)
                4 -> freeArchivedEpisodes = freeArchivedEpisodesAdapter.fromJson(reader)
                5 -> goldArchivedPrograms = goldArchivedProgramsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing type throws Util.missingProperty; the payloads pass through unchanged, so
        // an object may carry none, one or several of them.
        return ArchivePanelEntity(
            type =
                type
                    ?: throw Util.missingProperty(
                        "type",
                        "type",
                        reader,
                    ),
            bannerCarousel = bannerCarousel,
            episodeDigests = episodeDigests,
            endedEpisodes = endedEpisodes,
            freeArchivedEpisodes = freeArchivedEpisodes,
            goldArchivedPrograms = goldArchivedPrograms,
        )
    }

    /**
     * Writes the type and all five payload keys every time in a fixed order, passing a null
     * payload to its adapter rather than skipping the key.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ArchivePanelEntity?,
    ) {
        // Null entities are refused; callers must wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("banner_carousel")
        bannerCarouselAdapter.toJson(writer, value.bannerCarousel)
        writer.name("episode_digests")
        episodeDigestsAdapter.toJson(writer, value.episodeDigests)
        writer.name("ended_episodes")
        endedEpisodesAdapter.toJson(writer, value.endedEpisodes)
        writer.name("free_archived_episodes")
        freeArchivedEpisodesAdapter.toJson(writer, value.freeArchivedEpisodes)
        writer.name("gold_archived_programs")
        goldArchivedProgramsAdapter.toJson(writer, value.goldArchivedPrograms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArchivePanelEntity)"
}
