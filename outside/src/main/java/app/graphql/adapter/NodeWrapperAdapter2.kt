package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.TopPageQuery

/**
 * An edge with an optional node. An empty object or a JSON null node both yield node = null.
 */
public object NodeWrapperAdapter2 : Adapter<TopPageQuery.ScheduledEpisodeEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "node",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TopPageQuery.ScheduledEpisodeEdge {
    var node: TopPageQuery.ScheduledEpisodeNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = Adapters.nullable(ObjectAdapter(SessionDetailsAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TopPageQuery.ScheduledEpisodeEdge(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopPageQuery.ScheduledEpisodeEdge) {
    writer.name("node")
    // A null node is written as JSON null through the nullable wrapper, so the key is always
    // emitted.
    Adapters.nullable(ObjectAdapter(SessionDetailsAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
