/*
 * Converts the program object of EpisodeDetailQuery, combining its own episodes field with the
 * program fragment fields. fromJson reads __typename and episodes, then rewinds to the start of
 * the object so ProgramFieldsAdapter.fromReader can read the fragment's fields from the same JSON.
 * toJson writes both fields and then appends the fragment fields to the same object, which the
 * caller opens and closes.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EpisodesAdapter : Adapter<EpisodeDetailQuery.Program> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Program {
    var __typename: kotlin.String? = null
    var episodes: EpisodeDetailQuery.Episodes? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> episodes = ObjectAdapter(PagedEdgesAdapter2, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding requires a reader that supports it. A missing __typename or episodes makes the !!
    // checks below throw.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

    return EpisodeDetailQuery.Program(
      __typename = __typename!!,
      episodes = episodes!!,
      programFields = programFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Program) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("episodes")
    // episodes is unbuffered, so its nested object is opened and closed directly around
    // PagedEdgesAdapter2.
    writer.beginObject()
    PagedEdgesAdapter2.toJson(writer, customScalarAdapters, value.episodes)
    writer.endObject()
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "episodes")
}
