/*
 * Converts EpisodeDigest to and from a JSON object with a streaming reader and writer. Reading
 * fills one nullable local per field as keys arrive, in any order, and builds the object only
 * after the closing brace. It throws if any of the six keys is absent. Writing emits all six keys
 * in a fixed order. Shared per-type adapters, one each for Int, String, Long and Teacher, do the
 * value-level work.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [EpisodeDigest] as a JSON object.
 */
class EpisodeDigestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpisodeDigest>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson.
     * Reordering this list without renumbering those branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "episode_id",
        "archive_streaming_url",
        "start_time",
        "duration",
        "teacher")

    /**
     * Shared by id and episode_id. The name argument only labels Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "archiveStreamingUrl"
    )

    /**
     * One Long adapter serves both start_time and duration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "startTime"
    )

    private val teacherAdapter: JsonAdapter<Teacher> = moshi.adapter(
        Teacher::class.java,
        emptySet(),
        "teacher"
    )

    /**
     * The capacity of 35 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 13
     * for "EpisodeDigest" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EpisodeDigest").append(')')
    }

    override fun fromJson(reader: JsonReader): EpisodeDigest {
        // Null here means "not yet seen". A JSON null is rejected in each branch, so it can never
        // be confused with a missing key.
        var id: Int? = null
        var episodeId: Int? = null
        var archiveStreamingUrl: String? = null
        var startTime: Long? = null
        var duration: Long? = null
        var teacher: Teacher? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key fails immediately, using both the
                    // Kotlin property name and the JSON key in the message.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    episodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "episodeId",
                        "episode_id",
                        reader
                    )
                }
                2 -> {
                    archiveStreamingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "archiveStreamingUrl",
                        "archive_streaming_url",
                        reader
                    )
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )
                }
                4 -> {
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration",
                        "duration",
                        reader
                    )
                }
                5 -> {
                    teacher = teacherAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teacher",
                        "teacher",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key returns -1. Both its name and its whole value, including
                    // nested objects, must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each check runs in field order, so an empty object {} fails on id first.
        return EpisodeDigest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            episodeId = episodeId ?: throw Util.missingProperty("episodeId", "episode_id", reader),
            archiveStreamingUrl = archiveStreamingUrl ?: throw Util.missingProperty("archiveStreamingUrl", "archive_streaming_url", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            teacher = teacher ?: throw Util.missingProperty("teacher", "teacher", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EpisodeDigest?) {
        // Null values are refused rather than written as JSON null. Callers that need null support
        // must wrap this adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this order, so the output shape does not depend on how the
        // value was read.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("episode_id")
        intAdapter.toJson(writer, value.episodeId)
        writer.name("archive_streaming_url")
        stringAdapter.toJson(writer, value.archiveStreamingUrl)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("teacher")
        teacherAdapter.toJson(writer, value.teacher)
        writer.endObject()
    }
}
