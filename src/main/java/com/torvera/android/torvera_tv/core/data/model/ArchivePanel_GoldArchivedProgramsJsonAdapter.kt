/*
 * Converts ArchivePanel.GoldArchivedPrograms to and from a JSON object with a single "programs"
 * array of Program values. The list delegate comes from Moshi at construction and handles each
 * element. Other keys are skipped on reading, and a null or missing "programs" makes reading fail.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanel_GoldArchivedProgramsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArchivePanel.GoldArchivedPrograms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("programs")
    private val listOfProgramAdapter: JsonAdapter<List<Program>> =
            moshi.adapter<List<Program>>(Types.newParameterizedType(List::class.java,
                    Program::class.java), emptySet(), "programs")

    /**
     * 55 is 21 for the prefix, 33 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ArchivePanel.GoldArchivedPrograms").append(')')
    }

    override fun fromJson(reader: JsonReader): ArchivePanel . GoldArchivedPrograms {
        var programs: List<Program>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    programs = listOfProgramAdapter.fromJson(reader)
                    // An empty array passes and gives an empty list; only JSON null throws.
                    if (programs == null) {
                        throw Util.unexpectedNull("programs", "programs", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // programs is still null here only when the key never appeared, which throws
        // missingProperty.
        return ArchivePanel.GoldArchivedPrograms(
                programs = programs ?: throw Util.missingProperty("programs", "programs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArchivePanel.GoldArchivedPrograms?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programs")
        listOfProgramAdapter.toJson(writer, value.programs)
        writer.endObject()
    }
}
