package app.graphql.adapter

import app.graphql.operations.ArchiveClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The node of ArchiveClipDetailQuery: __typename, and onEpisode when the node is an Episode (read again from the start of the buffered object).
 */
object ArchiveClipNodeAdapter : Adapter<ArchiveClipDetailQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val onEpisode = if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      ArchiveStreamingsAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return ArchiveClipDetailQuery.Node(__typename = __typename!!, onEpisode = onEpisode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onEpisode != null) {
      ArchiveStreamingsAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
  }
}

