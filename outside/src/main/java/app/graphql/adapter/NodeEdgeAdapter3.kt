package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.operations.ArchiveProgramsQuery

object NodeEdgeAdapter3 : Adapter<ArchiveProgramsQuery.Edge> {
  val responseNames = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchiveProgramsQuery.Edge {
    var node: ArchiveProgramsQuery.Program2? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // node may be null or absent. Either case leaves node null, and the Edge still builds.
        0 -> node = Adapters.nullable(ObjectAdapter(ChefAdapter, true)).fromJson(reader,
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
      // A null node is written through the same nullable adapter that reads it.
      Adapters.nullable(ObjectAdapter(ChefAdapter, true))
          .toJson(writer, customScalarAdapters, value.node)
  }
}
