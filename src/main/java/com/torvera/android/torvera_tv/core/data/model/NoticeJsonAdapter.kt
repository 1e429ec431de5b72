/*
 * Converts a JSON object to and from a Notice using the keys id, title, created_at and updated_at.
 * fromJson reads the keys in any order into local nullables and builds the Notice only once the
 * closing brace is reached. toJson writes the same four keys in a fixed order, so its output reads
 * back through fromJson. The value adapters are looked up from Moshi once, in the constructor, and
 * reused on every call.
 */
package com.torvera.android.torvera_tv.core.data.model

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoticeJsonAdapter(moshi: Moshi): JsonAdapter<Notice>() {
    /**
     * The position of each key is the contract with the when branches below: selectName returns 0
     * for id, 1 for title, 2 for created_at and 3 for updated_at, so reordering only one side
     * mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "created_at", "updated_at")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * This one adapter serves both timestamps; the Moshi passed in must be able to supply one for
     * OffsetDateTime, or construction fails here.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): Notice? {
        var id: Int? = null
        var title: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // Absent keys are checked after the object is closed and in this fixed order, so a
                // payload lacking both title and created_at reports title.
                if (id == null) throw Util.missingProperty("id", "id", reader)
                if (title == null) throw Util.missingProperty("title", "title", reader)
                if (createdAt == null) throw Util.missingProperty("createdAt", "created_at", reader)
                if (updatedAt == null) throw Util.missingProperty("updatedAt", "updated_at", reader)
                return Notice(id, title, createdAt, updatedAt)
            }

            when (reader.selectName(this.options)) {
                -1 ->  {
                    // selectName leaves an unknown name unread, so both the name and its whole
                    // value, nested parts included, are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null throws here instead of counting as
                    // absent; a repeated key overwrites the earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                3 -> {
                    updatedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Notice?) {
        if (value == null) {
            // Null is refused; callers that need null output wrap this adapter with nullSafe(),
            // which handles null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("created_at")
            offsetDateTimeAdapter.toJson(writer, value.createdAt)
            writer.name("updated_at")
            offsetDateTimeAdapter.toJson(writer, value.updatedAt)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notice)"
    }
}
