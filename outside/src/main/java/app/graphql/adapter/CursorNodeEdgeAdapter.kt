package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery

/**
 * An edge whose cursor is required and whose node may be null. A duplicated key keeps the last
 * value read.
 */
public object CursorNodeEdgeAdapter : Adapter<CategoryQuery.ScheduledEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEdge {
    var cursor: String? = null
    var node: CategoryQuery.ScheduledEpisode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = Adapters.nullable(ObjectAdapter(CourseAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing cursor throws here on !!. A missing node stays null.
    return CategoryQuery.ScheduledEdge(
      cursor = cursor!!,
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.ScheduledEdge) {
    writer.name("cursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    // A null node is emitted as JSON null, so both keys are always written.
    Adapters.nullable(ObjectAdapter(CourseAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
