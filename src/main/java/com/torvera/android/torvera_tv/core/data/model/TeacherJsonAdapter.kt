/*
 * Deserializes and serializes Teacher as a JSON object with the keys id, name, introduction,
 * profile_image_url and icon_image_url. One int adapter reads the id, and one String adapter
 * serves all four text fields. fromJson stores each value in a nullable local as its key appears,
 * in any order, then builds the Teacher after endObject. toJson writes the same five keys back in
 * a fixed order. Every field is required, so a null value and an absent key are both errors.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class TeacherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Teacher>() {
    /**
     * Each key's index here equals its branch number in fromJson: 0 is id, 1 name, 2 introduction,
     * 3 profile_image_url and 4 icon_image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "introduction",
            "profile_image_url", "icon_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "id")

    /**
     * Shared by name, introduction, profile_image_url and icon_image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Teacher {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var introduction: String? = null
        var profileImageUrl: String? = null
        var iconImageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys map to -1, and skipping both the name and the value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A number that nextInt cannot read as an int, such as 1.5, fails inside
                    // intAdapter before this null check runs.
                    id = intAdapter.fromJson(reader)
                    // A null value in the JSON fails at once via Util.unexpectedNull, naming both the property
                    // and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    introduction = stringAdapter.fromJson(reader)
                    if (introduction == null) {
                        throw Util.unexpectedNull("introduction", "introduction", reader)
                    }
                }
                3 -> {
                    // Duplicate keys are not rejected; each later value replaces the earlier one.
                    profileImageUrl = stringAdapter.fromJson(reader)
                    if (profileImageUrl == null) {
                        throw Util.unexpectedNull("profileImageUrl", "profile_image_url", reader)
                    }
                }
                4 -> {
                    iconImageUrl = stringAdapter.fromJson(reader)
                    if (iconImageUrl == null) {
                        throw Util.unexpectedNull("iconImageUrl", "icon_image_url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here via Util.missingProperty, because all five fields are required.
        return Teacher(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                introduction = introduction ?: throw Util.missingProperty("introduction", "introduction", reader),
                profileImageUrl = profileImageUrl ?: throw Util.missingProperty("profileImageUrl",
                        "profile_image_url", reader),
                iconImageUrl = iconImageUrl ?: throw Util.missingProperty("iconImageUrl", "icon_image_url",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value: Teacher?) {
        // Throws instead of writing null; wrap the adapter with nullSafe() to allow a null
        // Teacher.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("introduction")
        stringAdapter.toJson(writer, value.introduction)

        writer.name("profile_image_url")
        stringAdapter.toJson(writer, value.profileImageUrl)

        writer.name("icon_image_url")
        stringAdapter.toJson(writer, value.iconImageUrl)

        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the label's exact length: 21 characters for GeneratedJsonAdapter( plus 8 for
        // Teacher).
        return buildString(29) { append("GeneratedJsonAdapter(Teacher)") }
    }
}
