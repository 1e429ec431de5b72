/*
 * Converts VideoKeywordEntity to and from a JSON object with the keys id, text, position,
 * starts_at and ends_at. fromJson matches each name against options, skips unknown keys, reads
 * values through a shared Int or String adapter into nullable locals, and checks after endObject
 * that all five keys appeared. toJson writes the same five keys in the same order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoKeywordEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoKeywordEntity>() {

    /**
     * The index order must match the when branches: id is 0, text is 1, position is 2, starts_at
     * is 3 and ends_at is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "position",
        "starts_at",
        "ends_at"
    )

    /**
     * One Int adapter is shared by id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * One String adapter is shared by text, starts_at and ends_at.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "test")

    override fun fromJson(reader: JsonReader): VideoKeywordEntity? {
        reader.beginObject()
        var id: Int? = null
        var test: String? = null
        var position: Int? = null
        var startsAt: String? = null
        var endsAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The key text is stored in the local test, which matches the constructor
                // parameter.
                1 -> test = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("test", "text", reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                3 -> startsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt", "starts_at", reader)
                4 -> endsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt", "ends_at", reader)
            }
        }

        reader.endObject()
        // All five keys are required. For example,
        // {"id":1,"text":"a","position":0,"starts_at":"x"} throws missingProperty for endsAt.
        return VideoKeywordEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            test = test ?: throw Util.missingProperty("test", "text", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoKeywordEntity?) {
        // A null entity cannot be written directly; callers must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.test)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("starts_at")
        stringAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        stringAdapter.toJson(writer, value.endsAt)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the returned text.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(VideoKeywordEntity)").toString()
}
