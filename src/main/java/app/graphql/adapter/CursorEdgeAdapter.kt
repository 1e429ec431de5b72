/*
 * Reads and writes one edge of CategoryQuery's planning connection: a required cursor string and
 * an optional node object built by PlanningAdapter. The loop matches each key to its index in
 * RESPONSE_NAMES, so keys may come in any order, and it leaves on the else branch once selectName
 * finds no more known fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

public object CursorEdgeAdapter : Adapter<CategoryQuery.PlanningEdge> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "node",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEdge {
    var cursor: String? = null
    var node: CategoryQuery.PlanningEpisode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // The node goes through a buffered ObjectAdapter made nullable, so a JSON null gives a
        // null node instead of an error.
        1 -> node = ObjectAdapter(PlanningAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The cursor is required, so a missing cursor key throws at cursor!!.
    return CategoryQuery.PlanningEdge(
      cursor = cursor!!,
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.PlanningEdge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    ObjectAdapter(PlanningAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
