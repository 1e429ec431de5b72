/*
 * Converts the top-level data of an ArchiveDetailQuery, which holds a required viewer object and
 * an optional node object. Each is delegated to its own buffered object adapter. fromJson reads
 * the fields in one pass, and toJson writes viewer and then node into the object the caller
 * opened.
 */
package app.graphql.adapter

import app.graphql.operations.ArchiveDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ViewerNodeAdapter2 : Adapter<ArchiveDetailQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("viewer", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Data {
    var viewer: ArchiveDetailQuery.Viewer? = null
    var node: ArchiveDetailQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // viewer is not wrapped in nullable(), so a JSON null viewer is not read as null;
        // obj(true) buffers it so ItemAdapter2 can rewind.
        0 -> viewer = ItemAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        // A JSON null or an absent node key leaves node null.
        1 -> node = EpisodeOrTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without viewer fails here with a NullPointerException.
    return ArchiveDetailQuery.Data(
      viewer = viewer!!,
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArchiveDetailQuery.Data
  ) {
    writer.name("viewer")
    ItemAdapter2.obj(true).toJson(writer, customScalarAdapters, value.viewer)
    writer.name("node")
    // The node key is always written, with JSON null when node is null.
    EpisodeOrTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
