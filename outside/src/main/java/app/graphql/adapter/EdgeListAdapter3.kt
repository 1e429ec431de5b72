package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.lists.ListFieldReader
import app.graphql.lists.ListFieldWriter
import app.graphql.operations.LiveEcQuery

object EdgeListAdapter3 : Adapter<LiveEcQuery.WithEpisodeProducts> {
  /**
   * Only "edges" is selected, and any other index ends the read.
   */
  val responseNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LiveEcQuery.WithEpisodeProducts {
    var edges: List<LiveEcQuery.Edge?>? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // edges is optional. It stays null when the key is absent, and each edge in the list may
        // itself be null.
        0 -> edges = ListFieldReader
            .readList(Adapters.nullable(ObjectAdapter(NodeWrapperAdapter9, false)),
            reader, customScalarAdapters)
        else ->   return LiveEcQuery.WithEpisodeProducts(
          edges = edges
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LiveEcQuery.WithEpisodeProducts
  ) {
      writer.name("edges")
      // The same nullable element adapter is used for reading and writing, so null edges
      // round-trip as JSON null.
      ListFieldWriter
          .list(Adapters.nullable(ObjectAdapter(NodeWrapperAdapter9, false)))
          .toJson(writer, customScalarAdapters, value.edges)
  }
}
