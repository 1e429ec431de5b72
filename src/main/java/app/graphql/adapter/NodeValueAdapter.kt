/*
 * Reads and writes one live cafe lottery edge of TopPageQuery: an object with a single optional
 * node, which EpisodeSlotAdapter reads and writes.
 */
package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery
import app.model.OffsetDateTimeTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

/**
 * One edge of TopPageQuery's live cafe lotteries.
 */
object NodeValueAdapter : Adapter<TopPageQuery.Edge5> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge5 {
    var node: TopPageQuery.Node5? = null
    // The loop stops on any selectName result other than 0; without a node key the edge keeps a
    // null node.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the node unbuffered, and nullable() maps a JSON null node to a Kotlin null.
        0 -> node = EpisodeSlotAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopPageQuery.Edge5(node = node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge5) {
    writer.name("node")
    // The node key is always written; a null node is written as JSON null.
    EpisodeSlotAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
