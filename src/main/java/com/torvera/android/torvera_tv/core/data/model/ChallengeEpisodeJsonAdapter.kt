/*
 * Converts ChallengeEpisode to and from JSON field by field. The options table maps each JSON key
 * to an index that fromJson switches on. A delegate adapter for each property, taken from the
 * Moshi instance at construction, reads or writes its value. fromJson gathers values into nullable
 * locals and builds the object only after the whole JSON object is read, so a missing required key
 * is detected at the end. toJson writes the same ten keys back under their snake_case names.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.OffsetDateTime

class ChallengeEpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeEpisode>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so index 0 is id and
     * index 9 is episode_category; reordering this list without renumbering the cases in fromJson
     * would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "started_at",
        "thumbnail_url",
        "status",
        "contents_permission",
        "orientation",
        "contents_type",
        "live_user",
        "score",
        "episode_category"
    )
    /**
     * The primitive int type gives an adapter that cannot produce null, which suits the required
     * id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "startedAt"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailUrl"
    )
    private val episodeStatusAdapter: JsonAdapter<EpisodeStatus> = moshi.adapter(
        EpisodeStatus::class.java,
        emptySet(),
        "status"
    )
    private val contentsPermissionAdapter: JsonAdapter<ContentsPermission> = moshi.adapter(
        ContentsPermission::class.java,
        emptySet(),
        "contentsPermission"
    )
    private val episodeOrientationAdapter: JsonAdapter<EpisodeOrientation> = moshi.adapter(
        EpisodeOrientation::class.java,
        emptySet(),
        "orientation"
    )
    private val contentsTypeAdapter: JsonAdapter<ContentsType> = moshi.adapter(
        ContentsType::class.java,
        emptySet(),
        "contentsType"
    )
    private val challengeLiveUserAdapter: JsonAdapter<ChallengeLiveUser> = moshi.adapter(
        ChallengeLiveUser::class.java,
        emptySet(),
        "liveUser"
    )
    /**
     * The boxed Integer type lets a JSON null become a null score, unlike the primitive adapter
     * used for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "score"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "episodeCategory"
    )

    /**
     * Every local starts as null, meaning the key has not been seen yet. If a key appears twice,
     * the later value overwrites the earlier one. An absent nullable key and an explicit JSON null
     * both end up as null.
     */
    override fun fromJson(reader: JsonReader): ChallengeEpisode {
        reader.beginObject()
        var id: Int? = null
        var startedAt: OffsetDateTime? = null
        var thumbnailUrl: String? = null
        var status: EpisodeStatus? = null
        var contentsPermission: ContentsPermission? = null
        var orientation: EpisodeOrientation? = null
        var contentsType: ContentsType? = null
        var liveUser: ChallengeLiveUser? = null
        var score: Int? = null
        var episodeCategory: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails at once with
                    // unexpectedNull, naming both the Kotlin property and the JSON key.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // Nullable properties take whatever the delegate returns, including null, with
                    // no check.
                    startedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                }
                2 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    status = episodeStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                4 -> {
                    contentsPermission = contentsPermissionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contentsPermission",
                            "contents_permission",
                            reader
                        )
                }
                5 -> {
                    orientation = episodeOrientationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "orientation",
                            "orientation",
                            reader
                        )
                }
                6 -> {
                    contentsType = contentsTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contentsType",
                            "contents_type",
                            reader
                        )
                }
                7 -> {
                    liveUser = challengeLiveUserAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveUser", "live_user", reader)
                }
                8 -> {
                    score = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    episodeCategory = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "episodeCategory",
                            "episode_category",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and raises missingProperty. For
        // example, an object with every key except live_user fails on liveUser, even though the
        // keys that came before it parsed fine.
        return ChallengeEpisode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            startedAt = startedAt,
            thumbnailUrl = thumbnailUrl,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            contentsPermission = contentsPermission ?: throw Util.missingProperty(
                "contentsPermission",
                "contents_permission",
                reader
            ),
            orientation = orientation ?: throw Util.missingProperty(
                "orientation",
                "orientation",
                reader
            ),
            contentsType = contentsType ?: throw Util.missingProperty(
                "contentsType",
                "contents_type",
                reader
            ),
            liveUser = liveUser ?: throw Util.missingProperty("liveUser", "live_user", reader),
            score = score,
            episodeCategory = episodeCategory ?: throw Util.missingProperty(
                "episodeCategory",
                "episode_category",
                reader
            )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; nullSafe() is the way to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: ChallengeEpisode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and the nullable properties are
        // passed to their adapters as they are, including null.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("started_at")
        nullableOffsetDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("status")
        episodeStatusAdapter.toJson(writer, value.status)
        writer.name("contents_permission")
        contentsPermissionAdapter.toJson(writer, value.contentsPermission)
        writer.name("orientation")
        episodeOrientationAdapter.toJson(writer, value.orientation)
        writer.name("contents_type")
        contentsTypeAdapter.toJson(writer, value.contentsType)
        writer.name("live_user")
        challengeLiveUserAdapter.toJson(writer, value.liveUser)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("episode_category")
        stringAdapter.toJson(writer, value.episodeCategory)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 16 for "ChallengeEpisode" and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ChallengeEpisode")
            append(')')
        }
    }
}
