/*
 * Converts EpisodeGuestFields to and from JSON. fromJson reads id and name in any order by their
 * index in RESPONSE_NAMES. It throws at the !! assertions if either one is missing. toJson writes
 * both through StringAdapter as bare name/value pairs and leaves the object braces to the caller.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EpisodeGuestFieldsAdapter : Adapter<EpisodeGuestFields> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeGuestFields {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EpisodeGuestFields(
            id = id!!,
            name = name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeGuestFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  /**
   * Indexes 0 and 1 here must match the branches in fromJson.
   */
  val RESPONSE_NAMES = listOf("id", "name")
}
