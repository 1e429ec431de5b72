/*
 * Converts a stream-variant fragment between JSON and VariantStreamFields. read collects name and
 * bandwidth by their index in FIELD_NAMES and requires both. write emits them in the same order.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VariantStreamFieldsAdapter : Adapter<VariantStreamFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VariantStreamFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VariantStreamFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VariantStreamFields {
        var name: String? = null
        var bandwidth: Int? = null
        while (true) {
            // 0 is name and 1 is bandwidth, per FIELD_NAMES; any other result from selectName ends
            // the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> bandwidth = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so an object missing either throws on !!; for example, an
        // object with only a name fails on bandwidth.
        return VariantStreamFields(
            name = name!!,
            bandwidth = bandwidth!!
        )
    }

    /**
     * Writes only the two names; the caller opens and closes the surrounding object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VariantStreamFields) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("bandwidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.bandwidth)
    }

    val FIELD_NAMES = listOf(
        "name",
        "bandwidth"
    )
}
