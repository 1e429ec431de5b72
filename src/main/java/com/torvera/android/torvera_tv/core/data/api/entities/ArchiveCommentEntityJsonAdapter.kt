/*
 * Converts ArchiveCommentEntity to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and matches each key against a fixed option table. It
 * decodes the value with a per-type delegate and keeps it in a local, and only after the object
 * closes does it check that all seven values were seen and build the entity. toJson writes the
 * same seven keys in a fixed order. The delegates are looked up once from the supplied Moshi at
 * construction and reused for every call.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ArchiveCommentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchiveCommentEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key in the middle would shift every later
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "comment_key",
            "posted_at",
            "elapsed_time",
            "text",
            "user_id",
            "user_name",
            "message_icon_image_url",
        )

    /**
     * One String adapter serves all four string properties; the last argument only labels the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "commentKey",
        )

    /**
     * Moshi supplies no adapter for java.time types, so the given Moshi must have one registered
     * for OffsetDateTime or this lookup throws while the adapter is constructed.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "postedAt",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "elapsedTime",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "userId",
        )

    override fun fromJson(reader: JsonReader): ArchiveCommentEntity {
        // Each value starts as null so that, after the loop, null means the key never appeared in
        // the object.
        var commentKey: String? = null
        var postedAt: OffsetDateTime? = null
        var elapsedTime: Long? = null
        var text: String? = null
        var userId: Int? = null
        var userName: String? = null
        var messageIconImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key or -1 for any other, e.g. a key
            // "extra" takes the -1 branch and is skipped with its value. Key order in the JSON
            // does not matter, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected at once with the
                // JsonDataException from Util.unexpectedNull, naming both the property and the
                // JSON key.
                0 ->
                    commentKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "commentKey",
                                "comment_key",
                                reader,
                            )

                1 ->
                    postedAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "postedAt",
                                "posted_at",
                                reader,
                            )

                2 ->
                    elapsedTime =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "elapsedTime",
                                "elapsed_time",
                                reader,
                            )

                3 ->
                    text =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "text",
                                "text",
                                reader,
                            )

                4 ->
                    userId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userId",
                                "user_id",
                                reader,
                            )

                5 ->
                    userName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userName",
                                "user_name",
                                reader,
                            )

                6 ->
                    messageIconImageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "messageIconImageUrl",
                                "message_icon_image_url",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName this consumes the unmatched key and its whole value,
                    // nested objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required: a key absent from the object, for example no "text", throws
        // Util.missingProperty here, after the whole object has been read.
        return ArchiveCommentEntity(
            commentKey =
                commentKey
                    ?: throw Util.missingProperty(
                        "commentKey",
                        "comment_key",
                        reader,
                    ),
            postedAt =
                postedAt
                    ?: throw Util.missingProperty(
                        "postedAt",
                        "posted_at",
                        reader,
                    ),
            elapsedTime =
                elapsedTime
                    ?: throw Util.missingProperty(
                        "elapsedTime",
                        "elapsed_time",
                        reader,
                    ),
            text =
                text
                    ?: throw Util.missingProperty(
                        "text",
                        "text",
                        reader,
                    ),
            userId =
                userId
                    ?: throw Util.missingProperty(
                        "userId",
                        "user_id",
                        reader,
                    ),
            userName =
                userName
                    ?: throw Util.missingProperty(
                        "userName",
                        "user_name",
                        reader,
                    ),
            messageIconImageUrl =
                messageIconImageUrl
                    ?: throw Util.missingProperty(
                        "messageIconImageUrl",
                        "message_icon_image_url",
                        reader,
                    ),
        )
    }

    /**
     * Writes all seven keys in a fixed order through the same delegates used for reading.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ArchiveCommentEntity?,
    ) {
        // A null entity is refused with NullPointerException; callers that need to write null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("comment_key")
        stringAdapter.toJson(writer, value.commentKey)
        writer.name("posted_at")
        offsetDateTimeAdapter.toJson(writer, value.postedAt)
        writer.name("elapsed_time")
        longAdapter.toJson(writer, value.elapsedTime)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("message_icon_image_url")
        stringAdapter.toJson(writer, value.messageIconImageUrl)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed, for example in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ArchiveCommentEntity)"
}
