package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedValueAdapter : Adapter<ProgramDetailQuery.Guest1> {
  val keys = listOf(
    "__typename",
  )

  /**
   * Builds a Guest1 in two passes over one object. The first pass collects __typename, and the
   * second pass, after rewind, reads the fragment.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProgramDetailQuery.Guest1 {
    var typename: String? = null
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    // The fragment result is stored whole; its fields are not copied out individually.
    val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appeared, !! throws NullPointerException before the Guest1 is built.
    return ProgramDetailQuery.Guest1(
      __typename = typename!!,
      episodeGuestFields = episodeGuestFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramDetailQuery.Guest1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adapter writes with the writer left after __typename, so its fields follow
    // __typename in the same object.
    val episodeGuestFields = EpisodeGuestFieldsAdapter.RESPONSE_NAMES
    EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
