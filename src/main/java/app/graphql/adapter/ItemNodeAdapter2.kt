/*
 * Reads and writes one ProgramDetailQuery.Edge, whose only field is an optional node handled by
 * ItemNodeValueAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object ItemNodeAdapter2 : Adapter<ProgramDetailQuery.Edge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge {
    var _node: ProgramDetailQuery.Node1? = null
    // If "node" is absent the loop ends with _node null, which Edge accepts just as it accepts a
    // JSON null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The node object is buffered, so ItemNodeValueAdapter reads from a copy it is able to
        // rewind. nullable() maps JSON null to a null node.
        0 -> _node = ObjectAdapter(ItemNodeValueAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.Edge(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge) {
    writer.name("node")
    // When writing, a null node becomes JSON null, and a present one goes through the same
    // buffered wrapper.
    ObjectAdapter(ItemNodeValueAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
