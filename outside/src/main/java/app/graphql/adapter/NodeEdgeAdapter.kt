package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.TopPageQuery

/**
 * An edge holding an optional node. No key is required, so an empty object yields a node of null.
 */
public object NodeEdgeAdapter : Adapter<TopPageQuery.OnAirEpisodeEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "node",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TopPageQuery.OnAirEpisodeEdge {
    var node: TopPageQuery.OnAirEpisodeNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = Adapters.nullable(ObjectAdapter(CourseDetailsAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TopPageQuery.OnAirEpisodeEdge(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopPageQuery.OnAirEpisodeEdge) {
    writer.name("node")
    // A null node is written as JSON null through the nullable wrapper rather than being left out.
    Adapters.nullable(ObjectAdapter(CourseDetailsAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
