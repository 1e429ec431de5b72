/*
 * Handles the top-level data of ArchiveProgramsQuery. It holds one required programs object, which
 * CategoryViewModel decodes and encodes.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ArchiveProgramsQuery

object ProgramsDataAdapter : Adapter<ArchiveProgramsQuery.Data> {
  val responseNames = listOf("programs")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchiveProgramsQuery.Data {
    var programs: ArchiveProgramsQuery.Programs? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // ObjectAdapter opens and closes the programs object around CategoryViewModel. If the key
        // never appears, programs stays null and the !! below throws.
        0 -> programs = ObjectAdapter(CategoryViewModel, false).fromJson(reader,
            customScalarAdapters)
        else ->   return ArchiveProgramsQuery.Data(
          programs = programs!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArchiveProgramsQuery.Data
  ) {
    writer.name("programs")
    // The object braces are written here by hand, matching what ObjectAdapter does when reading.
    writer.beginObject()
    CategoryViewModel.toJson(writer, customScalarAdapters, value.programs)
    writer.endObject()
  }
}
