/*
 * Converts a Program to and from a JSON object with the keys id, title, full_title, description
 * and teachers. fromJson collects the keys in any order into locals and validates the four
 * required ones only after the object ends; teachers stays optional. A single string adapter
 * serves title, full_title and description, and the teacher list has its own adapter built from a
 * parameterized type. toJson writes all five keys in the order of the options table.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgramJsonAdapter(moshi: Moshi) : JsonAdapter<Program>() {
    /**
     * selectName returns the position in this list, from 0 for id to 4 for teachers, and the when
     * branches rely on exactly that numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "full_title", "description", "teachers")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * List::class alone loses the element type, so Types.newParameterizedType describes
     * List<Teacher> and Moshi can pick a Teacher adapter for each element.
     */
    private val teacherListAdapter: JsonAdapter<List<Teacher>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(), "teachers"
        )

    override fun fromJson(reader: JsonReader): Program? {
        var id: Int? = null
        var title: String? = null
        var fullTitle: String? = null
        var description: String? = null
        // Nothing later checks teachers for null, so a payload with no teachers key or with
        // "teachers": null both yield a Program whose list is null.
        var teachers: List<Teacher>? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                if (id == null) throw Util.missingProperty("id", "id", reader)
                if (title == null) throw Util.missingProperty("title", "title", reader)
                // Only id, title, full_title and description are enforced, in that order; the
                // first one missing is the one reported.
                if (fullTitle == null) throw Util.missingProperty(
                    "fullTitle",
                    "full_title",
                    reader)
                if (description == null) throw Util.missingProperty(
                    "description",
                    "description",
                    reader)
                return Program(id, title, fullTitle, description, teachers)
            }

            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without reading the name, so it and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> fullTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullTitle", "full_title", reader)
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                // Unlike the branches above there is no null check, so a JSON null here is stored
                // as null rather than thrown.
                4 -> teachers = teacherListAdapter.fromJson(reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Program?) {
        if (value == null) {
            // A null Program is rejected; wrapping with nullSafe() is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("full_title")
            stringAdapter.toJson(writer, value.fullTitle)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("teachers")
            teacherListAdapter.toJson(writer, value.teachers)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Program)"
    }
}
