/*
 * Reads and writes the top-level Data of EpisodeClipDetailQuery, which holds one optional node.
 * The node is parsed by ClipOrTypenameAdapter, which scans __typename and then rewinds the same
 * object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.EpisodeClipDetailQuery

object NodeWrapperAdapter5 : Adapter<EpisodeClipDetailQuery.Data> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeClipDetailQuery.Data {
    var _node: EpisodeClipDetailQuery.Node? = null
    // An absent "node" field ends the loop with _node still null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Buffering is what lets ClipOrTypenameAdapter call rewind on this node: the object is
        // read into a copy first. A JSON null becomes a null node.
        0 -> _node = ObjectAdapter(ClipOrTypenameAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EpisodeClipDetailQuery.Data(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeClipDetailQuery.Data) {
    writer.name("node")
    // A null node is written as JSON null, and a present one goes through the same buffered
    // wrapper.
    ObjectAdapter(ClipOrTypenameAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
