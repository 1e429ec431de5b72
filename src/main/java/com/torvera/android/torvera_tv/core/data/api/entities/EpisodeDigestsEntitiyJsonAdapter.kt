/*
 * Reads and writes the two-key JSON object behind EpisodeDigestsEntitiy. fromJson matches keys
 * through a prepared options table, passes episode_digests to a list adapter and updated_at to a
 * timestamp adapter, and skips any other key. episode_digests is required: a JSON null fails at
 * once, and a missing key fails after the object is closed. updated_at may be null or missing.
 * toJson writes both keys in table order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodeDigestsEntitiyJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeDigestsEntitiy>() {

    /**
     * Positions 0 and 1 match the when branches in fromJson. Reordering the names without changing
     * those branches would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("episode_digests", "updated_at")

    /**
     * The parameterized list type makes each element go through whatever EpisodeDigest adapter
     * Moshi resolves.
     */
    private val episodeDigestsAdapter: JsonAdapter<List<EpisodeDigest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EpisodeDigest::class.java),
        emptySet(),
        "episodeDigests",
    )

    private val updatedAtAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "updatedAt"
    )

    @Suppress("unchecked_cast")
    override fun fromJson(reader: JsonReader): EpisodeDigestsEntitiy {
        reader.beginObject()
        var episodeDigests: List<EpisodeDigest>? = null
        var updatedAt: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> episodeDigests =
                    episodeDigestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "episodeDigests",
                        "episode_digests",
                        reader,
                    )

                // Stored without a null check, so an explicit null and a missing key both leave
                // updatedAt null.
                1 -> updatedAt = updatedAtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EpisodeDigestsEntitiy(
            episodeDigests = episodeDigests
                ?: throw Util.missingProperty("episodeDigests", "episode_digests", reader),
            updatedAt = updatedAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EpisodeDigestsEntitiy?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("episode_digests")
        episodeDigestsAdapter.toJson(writer, value.episodeDigests)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeDigestsEntitiy)"
}
