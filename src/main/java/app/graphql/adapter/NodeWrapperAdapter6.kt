/*
 * Reads and writes the top-level Data of LiveCafeOrderDetailQuery. Its single field, node, is an
 * optional object handled by LiveCafeOrderNodeAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.LiveCafeOrderDetailQuery.Data
import app.graphql.operations.LiveCafeOrderDetailQuery.Node

object NodeWrapperAdapter6 : Adapter<Data> {

  val FIELD_NAMES = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Data {
    var node: Node? = null

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The buffered, nullable wrapper turns a JSON null into a null node. A new wrapper is
        // built on every read.
        0 -> node = ObjectAdapter(LiveCafeOrderNodeAdapter, true).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If "node" never appears, node stays null and Data is still built.
    return Data(
      node,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("node")
    // A null node is written as JSON null.
    ObjectAdapter(LiveCafeOrderNodeAdapter, true).nullable()
      .toJson(writer, customScalarAdapters, value.node)
  }
}
