/*
 * Converts a step fragment between JSON and StepFields using only built-in scalar adapters. read
 * fills locals by matching each name's index in FIELD_NAMES, then builds the object. write emits
 * id, position and text in that same order.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StepFieldsAdapter : Adapter<StepFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StepFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepFields {
        var id: String? = null
        var position: Int? = null
        var text: String? = null
        while (true) {
            // Indexes follow FIELD_NAMES; any other result from selectName stops reading.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts JSON null for text, while id and position use
                // non-null adapters.
                2 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or position makes !! throw a NullPointerException; a missing text stays
        // null.
        return StepFields(
            id = id!!,
            position = position!!,
            text = text
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StepFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("text")
        // A null text is written as an explicit JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val FIELD_NAMES = listOf(
        "id",
        "position",
        "text"
    )
}
