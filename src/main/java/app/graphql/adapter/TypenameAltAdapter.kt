/*
 * Converts the viewer object of an EpisodeDetailQuery by pairing its __typename with the
 * UserFields fragment read from the same JSON object. fromJson makes two passes over the object:
 * one for __typename, then one inside UserFieldsAdapter after a rewind. toJson writes the typename
 * and lets the fragment add its own fields alongside it in the same object.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAltAdapter : Adapter<EpisodeDetailQuery.Viewer> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Viewer {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Returns to the start of the object so UserFieldsAdapter also sees __typename and the fields
    // skipped above; the reader must support rewinding.
    reader.rewind()
    val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)

    // __typename is required, and an object without it fails here with a NullPointerException.
    return EpisodeDetailQuery.Viewer(
      __typename = __typename!!,
      userFields = userFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EpisodeDetailQuery.Viewer
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields)
  }
}
