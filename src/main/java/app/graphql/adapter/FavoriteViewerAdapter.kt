/*
 * Reads and writes the viewer of FavoriteEpisodeListQuery in two passes over one object. It first
 * reads __typename by name. After a rewind, UserFieldsAdapter reads the userFields fragment from
 * the object's start.
 */
package app.graphql.adapter

import app.fragments.UserFields
import app.fragments.UserFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The viewer of FavoriteEpisodeListQuery: __typename and the userFields fragment read from the same object.
 */
object FavoriteViewerAdapter : Adapter<FavoriteEpisodeListQuery.Viewer> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Viewer {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind the fragment adapter would see an object already consumed by the loop;
    // the reader passed in must support rewinding.
    reader.rewind()
    val userFields = UserFieldsAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes !! throw NullPointerException.
    return FavoriteEpisodeListQuery.Viewer(__typename = __typename!!, userFields = userFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Viewer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the viewer object after __typename, with no key of
    // their own.
    UserFieldsAdapter.toJson(writer, customScalarAdapters, value.userFields)
  }
}

