/*
 * Converts VideoBookmarkEntity to and from a JSON object with the keys user_id and video_id.
 * fromJson reads the object's names once, matches each against the options table, and fills
 * nullable locals through one shared Int adapter. It builds the entity only after endObject.
 * toJson writes both keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoBookmarkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoBookmarkEntity>() {

    /**
     * The index order must match the when branches in fromJson: user_id selects 0, video_id
     * selects 1, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "video_id")

    /**
     * One Int adapter serves both fields because neither carries qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): VideoBookmarkEntity? {
        reader.beginObject()
        var userId: Int? = null
        var videoId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so
                    // {"user_id":3,"video_id":7,"extra":[1]} still reads as (3, 7).
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a repeated key just overwrites the
                // earlier value.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "user_id",
                    reader
                )
                1 -> videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoId",
                    "video_id",
                    reader
                )
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is consumed, so {"user_id":3} fails
        // on video_id instead of returning a partial entity.
        return VideoBookmarkEntity(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            videoId = videoId ?: throw Util.missingProperty("videoId", "video_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoBookmarkEntity?) {
        // This adapter cannot write a null entity as JSON null; callers that need that must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("video_id")
        intAdapter.toJson(writer, value.videoId)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the returned text.
     */
    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(VideoBookmarkEntity)").toString()
}
