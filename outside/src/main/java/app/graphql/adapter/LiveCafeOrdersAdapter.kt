package app.graphql.adapter

import app.graphql.operations.LiveCafeOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Data of LiveCafeOrdersQuery: the paid live cafe orders connection.
 */
object LiveCafeOrdersAdapter : Adapter<LiveCafeOrdersQuery.Data> {
  val RESPONSE_NAMES = listOf("liveCafeOrders")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.Data {
    var liveCafeOrders: LiveCafeOrdersQuery.LiveCafeOrders? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> liveCafeOrders = EpisodeConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveCafeOrdersQuery.Data(liveCafeOrders = liveCafeOrders!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.Data) {
    writer.name("liveCafeOrders")
    EpisodeConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.liveCafeOrders)
  }
}

