/*
 * Reads and writes the data object of the program search query, whose single required field,
 * programs, is an object handled by PagedEdgesAdapter. fromJson reads it through ObjectAdapter,
 * which opens and closes the nested object. toJson opens and closes it by hand.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.SearchProgramsQuery

object ProgramsAdapter : Adapter<SearchProgramsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "programs",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProgramsQuery.Data {
        var programs: SearchProgramsQuery.Programs? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> programs = ObjectAdapter(PagedEdgesAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without a programs key leaves programs null, and this !! then throws
        // NullPointerException, so the field is mandatory.
        return SearchProgramsQuery.Data(programs = programs!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProgramsQuery.Data) {
        writer.name("programs")
        // programs is written between writer.beginObject() and writer.endObject() around PagedEdgesAdapter.a.
        writer.beginObject()
        PagedEdgesAdapter.toJson(writer, customScalarAdapters, value.programs)
        writer.endObject()
    }
}
