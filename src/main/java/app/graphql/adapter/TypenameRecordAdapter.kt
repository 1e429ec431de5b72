/*
 * Reads and writes a Guest of ProgramDetailQuery, imported here as OnAirGuest. The __typename
 * member is handled here, and the EpisodeGuestFields fragment is read from the same object after a
 * rewind, then written after __typename by EpisodeGuestFieldsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.ProgramDetailQuery.Guest as OnAirGuest

object TypenameRecordAdapter : Adapter<OnAirGuest> {

  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAirGuest {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and EpisodeGuestFieldsAdapter then
    // reads after reader.rewind().
    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This returns to the start of the guest object, so the fragment adapter sees every field,
    // including __typename, which has already been read. The reader must support rewinding.
    reader.rewind()
    val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)

    // A guest object lacking __typename makes !! throw.
    return OnAirGuest(
      typename!!,
      episodeGuestFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnAirGuest,
  ) {
    // This writes members only, __typename and then the fragment's fields, into an object the
    // caller opens and closes.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    EpisodeGuestFieldsAdapter.RESPONSE_NAMES
    EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
