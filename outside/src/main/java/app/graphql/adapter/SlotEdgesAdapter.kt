package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.lists.ListFieldReader
import app.graphql.lists.ListFieldWriter
import app.graphql.operations.FavoriteEpisodeListQuery

object SlotEdgesAdapter : Adapter<FavoriteEpisodeListQuery.OnAirEpisodes> {
  /**
   * Only "edges" is selected, and any other index ends the read.
   */
  val responseNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavoriteEpisodeListQuery.OnAirEpisodes {
    var edges: List<FavoriteEpisodeListQuery.Edge2?>? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // edges is optional. It stays null when the key is absent, and each list entry may be
        // null.
        0 -> edges = ListFieldReader
            .readList(Adapters.nullable(ObjectAdapter(NodeAdapter3, false)),
            reader, customScalarAdapters)
        else ->   return FavoriteEpisodeListQuery.OnAirEpisodes(
          edges = edges
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FavoriteEpisodeListQuery.OnAirEpisodes
  ) {
      writer.name("edges")
      // The element adapter matches the one in fromJson, so null entries are written back as JSON
      // null.
      ListFieldWriter
          .list(Adapters.nullable(ObjectAdapter(NodeAdapter3, false)))
          .toJson(writer, customScalarAdapters, value.edges)
  }
}
