package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

/**
 * Converts one scheduled edge of CategoryQuery to and from JSON. The edge holds a required cursor
 * string and an optional node object, and CourseAdapter2 reads and writes that node. Fields are
 * collected into local vars in whatever order the keys arrive. The edge is built only after
 * selectName stops matching names.
 */
public object CursorNodeEdgeAdapter : Adapter<CategoryQuery.ScheduledEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEdge {
    var cursor: String? = null
    var node: CategoryQuery.ScheduledEpisode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() maps a JSON null node to Kotlin null and back. A non-null node is read by
        // CourseAdapter2 inside a buffered ObjectAdapter.
        1 -> node = ObjectAdapter(CourseAdapter2, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The node may be null, but a missing cursor makes cursor!! throw.
    return CategoryQuery.ScheduledEdge(
      cursor = cursor!!,
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.ScheduledEdge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    ObjectAdapter(CourseAdapter2, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
