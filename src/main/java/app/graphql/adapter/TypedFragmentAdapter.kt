/*
 * Reads TopPageQuery.Guest, whose fields besides __typename come from the EpisodeGuestFields
 * fragment. After the __typename scan, the reader is rewound and EpisodeGuestFieldsAdapter reads
 * the same object from its first field. Writing emits __typename and then the fragment's fields
 * into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.TopPageQuery

object TypedFragmentAdapter : Adapter<TopPageQuery.Guest> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Guest {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.rewind()
    // The fragment adapter runs whatever the typename is, and it sees __typename again because of
    // the rewind.
    val _episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes !! throw NullPointerException, but only after the fragment has
    // already been read.
    return TopPageQuery.Guest(
      __typename = _typename!!,
      episodeGuestFields = _episodeGuestFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Guest) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No nested object is opened, so the fragment's fields follow __typename in the enclosing
    // object.
    EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
