/*
 * Reads and writes ProgramDetailQuery.SpecialVideo as __typename plus the fields handled by
 * SpecialVideoFieldsAdapter. fromJson takes __typename in a first pass, rewinds, and has
 * SpecialVideoFieldsAdapter.read parse the same object. toJson writes __typename, then
 * SpecialVideoFieldsAdapter.write adds its fields to the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.SpecialVideoFieldsAdapter
import app.graphql.operations.ProgramDetailQuery

object TypenameOnlyAdapter : Adapter<ProgramDetailQuery.SpecialVideo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.SpecialVideo {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // Without this rewind, SpecialVideoFieldsAdapter would start after the last field. The
        // reader handed in must therefore allow rewinding.
        reader.rewind()
        val specialVideoFields = SpecialVideoFieldsAdapter.read(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw NullPointerException.
        return ProgramDetailQuery.SpecialVideo(
            __typename = typename!!,
            specialVideoFields = specialVideoFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.SpecialVideo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SpecialVideoFieldsAdapter.write(writer, customScalarAdapters, value.specialVideoFields)
    }
}
