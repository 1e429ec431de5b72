/*
 * Converts ProgramDetailQuery's Guest2 object, which holds only its __typename and the
 * EpisodeGuestFields fragment. fromJson reads the type name, then rewinds the same reader so that
 * EpisodeGuestFieldsAdapter can read the fragment's fields from that object. This requires a
 * reader that supports rewinding. toJson writes __typename and then lets the fragment adapter
 * continue with the same writer.
 */
package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedEntityAdapter : Adapter<ProgramDetailQuery.Guest2> {
  val keys = listOf(
    "__typename",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProgramDetailQuery.Guest2 {
    var typename: String? = null
    // Only __typename is selected on this pass. Every other key is passed over here and read in
    // the fragment pass.
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required: !! throws NullPointerException if it was absent.
    return ProgramDetailQuery.Guest2(
      __typename = typename!!,
      episodeGuestFields = episodeGuestFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramDetailQuery.Guest2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val episodeGuestFields = EpisodeGuestFieldsAdapter.RESPONSE_NAMES
    EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
