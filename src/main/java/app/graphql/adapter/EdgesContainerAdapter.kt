/*
 * Reads and writes the edges list of TopPageQuery.LiveCafeLotteries. Each edge object goes to
 * NodeValueAdapter through an unbuffered ObjectAdapter that is wrapped to accept a list and a
 * null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.TopPageQuery

object EdgesContainerAdapter : Adapter<TopPageQuery.LiveCafeLotteries> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.LiveCafeLotteries {
    var _edges: List<TopPageQuery.Edge5>? = null
    // Only "edges" is matched, and the loop ends at the first selectName result outside that
    // one-name list.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // JSON null gives null edges, and an empty array gives an empty list.
        0 -> _edges = ObjectAdapter(NodeValueAdapter, false).list().nullable().fromJson(reader, customScalarAdapters) as List<TopPageQuery.Edge5>?
        else -> break
      }
    }
    return TopPageQuery.LiveCafeLotteries(
      edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.LiveCafeLotteries) {
    writer.name("edges")
    // The chain matches reading, so a null edges value is written back as JSON null.
    ObjectAdapter(NodeValueAdapter, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
