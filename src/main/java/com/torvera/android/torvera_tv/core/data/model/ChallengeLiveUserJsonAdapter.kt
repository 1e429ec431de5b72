/*
 * Moshi adapter for ChallengeLiveUser. Reading walks the object's keys, matches each through the
 * options index, keeps the last value seen for a key, and checks the required ones only after the
 * object ends. Writing emits all three keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeLiveUserJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeLiveUser>() {
    /**
     * The order here fixes what selectName returns: 0 for id, 1 for name, 2 for icon_image_url,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon_image_url")
    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter; the last argument only names the
     * property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconImageUrl")

    override fun fromJson(reader: JsonReader): ChallengeLiveUser {
        var id: Int? = null
        var name: String? = null
        var iconImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id or name fails at once, naming the property and the
                // reader's path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // icon_image_url may be null or absent; both leave it null.
                2 -> iconImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here; for example {"name":"a"} throws for id.
        return ChallengeLiveUser(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            iconImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeLiveUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon_image_url")
        // A null icon goes to the writer as a null value; unless the writer serializes nulls,
        // Moshi drops that key.
        nullableStringAdapter.toJson(writer, value.iconImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeLiveUser)"
}
