/*
 * Converts TopPageQuery.Edge1, an edge whose only field is an optional node, and
 * CourseDetailsAdapter reads and writes that node. The loop reads the node key if present and
 * stops once selectName finds no more known names.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.TopPageQuery

public object NodeEdgeAdapter : Adapter<TopPageQuery.Edge1> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "node",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge1 {
    var node: TopPageQuery.Node1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null node becomes a null value instead of an error, and a non-null node is read
        // through a buffered ObjectAdapter.
        0 -> node = ObjectAdapter(CourseDetailsAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! here: an edge with no node key is still built, with node null.
    return TopPageQuery.Edge1(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopPageQuery.Edge1) {
    writer.name("node")
    ObjectAdapter(CourseDetailsAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
