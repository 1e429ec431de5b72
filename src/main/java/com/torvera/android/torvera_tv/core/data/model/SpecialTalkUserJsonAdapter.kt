/*
 * Converts SpecialTalkUser objects to and from JSON objects through two shared adapters, one for
 * Int and one for String, both taken from the given Moshi instance. fromJson reads keys in any
 * order, skips unknown ones, and requires all four known fields. Each field fails on an explicit
 * null as soon as it is read and fails on absence when the model is built. toJson writes the
 * fields back under the same names in the order of options.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkUserJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SpecialTalkUser>() {
    /**
     * The positions in this list are the indexes that the when branches in fromJson match (for
     * example, "user_name" is 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "user_name", "user_icon_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

    /**
     * This adapter is shared by userName and userIconImageUrl, and intAdapter likewise serves both
     * id and userId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "userName")

    /**
     * A capacity of 37 equals 21 + 15 + 1, the exact length of
     * "GeneratedJsonAdapter(SpecialTalkUser)".
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("SpecialTalkUser").append(')') }

    override fun fromJson(reader: JsonReader): SpecialTalkUser = reader.run {
        var id: Int? = null
        var userId: Int? = null
        var userName: String? = null
        var userIconImageUrl: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // Each error names both the Kotlin property and the JSON key, for example "userId"
                // and "user_id".
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "user_name", reader)
                3 -> userIconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIconImageUrl", "user_icon_image_url",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Every field is required. For example, {"id":1,"user_id":2,"user_name":"a"} throws a
        // missing-property error for userIconImageUrl.
        SpecialTalkUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userName = userName ?: throw Util.missingProperty("userName", "user_name",
                        reader),
                userIconImageUrl = userIconImageUrl ?: throw Util.missingProperty("userIconImageUrl",
                    "user_icon_image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialTalkUser?) {
        // Null is rejected so that the writer only ever emits complete objects; wrap the adapter
        // in nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("user_icon_image_url")
        stringAdapter.toJson(writer, value.userIconImageUrl)
        writer.endObject()
    }
}
