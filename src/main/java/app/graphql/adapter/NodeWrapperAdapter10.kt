/*
 * Reads and writes the data root of NextEpisodeQuery, whose only field is a nullable node. The
 * node is delegated to ProgramAdapter as a buffered object, so the node's JSON is held in full
 * before ProgramAdapter reads it.
 */
package app.graphql.adapter

import app.graphql.operations.NextEpisodeQuery.Data
import app.graphql.operations.NextEpisodeQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeWrapperAdapter10 : Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // node remains null when the response has no node key or a JSON null there.
    var node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = ProgramAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("node")
    ProgramAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
