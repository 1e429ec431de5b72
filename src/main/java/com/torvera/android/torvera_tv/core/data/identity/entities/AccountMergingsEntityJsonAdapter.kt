/*
 * Converts AccountMergingsEntity to and from a JSON object with two numeric user-id keys, using
 * Moshi. fromJson walks the object's keys, matches each against options by index and reads its
 * value through the shared long adapter, while toJson writes both keys in a fixed order through
 * the same adapter. Both ids are required when reading: a null value or an absent key throws.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountMergingsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountMergingsEntity>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is the from id and 1 is the to
     * id.
     */
    private val options: Options =
        Options.of("from_torvera_user_id", "to_torvera_user_id")

    /**
     * One long adapter is shared by both ids.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "fromUserId"
    )

    override fun fromJson(reader: JsonReader): AccountMergingsEntity {
        var fromUserId: Long? = null
        var toUserId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> fromUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fromUserId", "from_torvera_user_id", reader
                )

                1 -> toUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toUserId", "to_torvera_user_id", reader
                )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id that is still null here means its key never appeared, so {"from_torvera_user_id":
        // 5} fails on toUserId and missingProperty reports both the Kotlin and JSON names.
        return AccountMergingsEntity(
            fromUserId
                ?: throw Util.missingProperty("fromUserId", "from_torvera_user_id", reader),
            toUserId
                ?: throw Util.missingProperty("toUserId", "to_torvera_user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountMergingsEntity?) {
        // A null entity cannot be written directly, so callers that need null output must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_torvera_user_id")
        longAdapter.toJson(writer, value.fromUserId)
        writer.name("to_torvera_user_id")
        longAdapter.toJson(writer, value.toUserId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountMergingsEntity").append(')')
    }
}
