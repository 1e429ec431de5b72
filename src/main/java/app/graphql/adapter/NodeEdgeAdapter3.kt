/*
 * Converts one ArchiveProgramsQuery edge, whose single node field may be null. ChefAdapter handles
 * the node object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ArchiveProgramsQuery

object NodeEdgeAdapter3 : Adapter<ArchiveProgramsQuery.Edge> {
  val responseNames = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchiveProgramsQuery.Edge {
    var node: ArchiveProgramsQuery.Node? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // nullable lets a JSON null node map to null. The true flag buffers the node object so
        // ChefAdapter may rewind over it.
        0 -> node = ObjectAdapter(ChefAdapter, true).nullable().fromJson(reader,
            customScalarAdapters)
        else ->   return ArchiveProgramsQuery.Edge(
          node = node
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArchiveProgramsQuery.Edge
  ) {
      writer.name("node")
      // Writing wraps ChefAdapter the same way, so a null node is written as a JSON null.
      ObjectAdapter(ChefAdapter, true).nullable()
          .toJson(writer, customScalarAdapters, value.node)
  }
}
