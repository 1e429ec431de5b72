/*
 * Maps one edge of a LiveEcQuery with-episode connection, an object holding only node, to and from
 * WithEpisodeEdge, and delegates the node to MaximumQuantityAdapter2.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter9 : Adapter<LiveEcQuery.WithEpisodeEdge> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.WithEpisodeEdge {
    var node: LiveEcQuery.WithEpisodeNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node so MaximumQuantityAdapter2 can rewind inside it; a JSON null
        // node or a missing node key both leave node null.
        0 -> node = MaximumQuantityAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveEcQuery.WithEpisodeEdge(node)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LiveEcQuery.WithEpisodeEdge
  ) {
    writer.name("node")
    // Always writes the node key, with JSON null when the edge carries no node.
    MaximumQuantityAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
