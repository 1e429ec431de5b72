/*
 * Reads and writes one Edge of EpisodeDetailQuery. Its only field, node, goes through
 * GuestsAdapter wrapped as a buffered, nullable object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.EpisodeDetailQuery.Edge
import app.graphql.operations.EpisodeDetailQuery.Node1 as EpisodeNode

object EdgeNodeAdapter2 : Adapter<Edge> {

  val FIELD_NAMES = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Edge {
    var node: EpisodeNode? = null

    // Built once, before the loop. nullable() turns a JSON null into a null node instead of an
    // error.
    val options = ObjectAdapter(GuestsAdapter, true).nullable()

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> node = options.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no !! here, so a missing node and a null node both give an Edge whose node is null.
    return Edge(
      node,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge,
  ) {
    writer.name("node")

    // A null node is written as JSON null through the same wrapping.
    ObjectAdapter(GuestsAdapter, true).nullable()
      .toJson(writer, customScalarAdapters, value.node)
  }
}
