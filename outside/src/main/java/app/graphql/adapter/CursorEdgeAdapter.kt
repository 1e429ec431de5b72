package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery

/**
 * An edge whose cursor is required and whose node may be null. If a key repeats, the later value
 * wins.
 */
public object CursorEdgeAdapter : Adapter<CategoryQuery.PlanningEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEdge {
    var cursor: String? = null
    var node: CategoryQuery.PlanningEpisode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = Adapters.nullable(ObjectAdapter(PlanningAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing cursor throws here on !!. A missing or null node stays null.
    return CategoryQuery.PlanningEdge(
      cursor = cursor!!,
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.PlanningEdge) {
    writer.name("cursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    // A null node is written as JSON null, so both cursor and node always appear.
    Adapters.nullable(ObjectAdapter(PlanningAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
