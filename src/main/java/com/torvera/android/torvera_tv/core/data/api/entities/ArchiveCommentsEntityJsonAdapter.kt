/*
 * Reads and writes ArchiveCommentsEntity with Moshi's streaming API in the same way as the
 * single-comment adapter. Keys are matched against a fixed table, decoded into locals and checked
 * for presence once the object closes. The comments array is decoded as a whole by a List adapter,
 * which decodes each element as an ArchiveCommentEntity.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchiveCommentsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchiveCommentsEntity>() {
    /**
     * Order matters: index 0 is "comments", 1 is "next_url" and 2 is "has_next", matching the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "comments",
            "next_url",
            "has_next",
        )

    private val listOfArchiveCommentEntityAdapter: JsonAdapter<List<ArchiveCommentEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArchiveCommentEntity::class.java,
            ),
            emptySet(),
            "comments",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextUrl",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "hasNext",
        )

    override fun fromJson(reader: JsonReader): ArchiveCommentsEntity {
        var comments: List<ArchiveCommentEntity>? = null
        var nextUrl: String? = null
        var hasNext: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list, while a JSON null is rejected.
                0 ->
                    comments =
                        listOfArchiveCommentEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "comments",
                                "comments",
                                reader,
                            )

                1 ->
                    nextUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "nextUrl",
                                "next_url",
                                reader,
                            )

                2 ->
                    hasNext =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasNext",
                                "has_next",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys are required, so next_url must be present as a non-null string even when
        // has_next is false; a missing key throws Util.missingProperty.
        return ArchiveCommentsEntity(
            comments =
                comments
                    ?: throw Util.missingProperty(
                        "comments",
                        "comments",
                        reader,
                    ),
            nextUrl =
                nextUrl
                    ?: throw Util.missingProperty(
                        "nextUrl",
                        "next_url",
                        reader,
                    ),
            hasNext =
                hasNext
                    ?: throw Util.missingProperty(
                        "hasNext",
                        "has_next",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ArchiveCommentsEntity?,
    ) {
        // Null entities are refused; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("comments")
        listOfArchiveCommentEntityAdapter.toJson(writer, value.comments)
        writer.name("next_url")
        stringAdapter.toJson(writer, value.nextUrl)
        writer.name("has_next")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArchiveCommentsEntity)"
}
