/*
 * Converts EpisodeDetailQuery's data: a required viewer object read by TypenameAltAdapter and an
 * optional node object read by OptionalEpisodeAdapter. Both are read through obj(true), the
 * buffered object form. On the write side, viewer is handled by hand. When the target writer is
 * not already a MapJsonWriter, the object is first written into one and the resulting map is
 * copied over with writeAny. node is written through obj(true).nullable().
 */
package app.graphql.adapter

import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ViewerNodeAdapter : Adapter<EpisodeDetailQuery.Data> {
  val keys = listOf(
    "viewer",
    "node",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EpisodeDetailQuery.Data {
    var viewer: EpisodeDetailQuery.Viewer? = null
    var node: EpisodeDetailQuery.Node? = null
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        0 -> viewer = TypenameAltAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> node = OptionalEpisodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // viewer must be present, otherwise !! throws NullPointerException. node may be absent or JSON
    // null.
    return EpisodeDetailQuery.Data(
      viewer = viewer!!,
      node = node,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EpisodeDetailQuery.Data
  ) {
    writer.name("viewer")
    val viewerAdapter = TypenameAltAdapter
    val viewer = value.viewer
    // A MapJsonWriter target skips the copy and receives the object directly.
    if (writer !is MapJsonWriter) {
      // Buffer the object in a map first, then copy it to the target writer.
      val mapWriter = MapJsonWriter()
      mapWriter.beginObject()
      viewerAdapter.toJson(mapWriter, customScalarAdapters, viewer)
      mapWriter.endObject()
      // root() holds the finished map once endObject has closed the object, and it is non-null
      // here because an object was just written.
      val root = mapWriter.root()!!
      writer.writeAny(root)
    } else {
      writer.beginObject()
      viewerAdapter.toJson(writer, customScalarAdapters, viewer)
      writer.endObject()
    }

    writer.name("node")
    // A null node is written as JSON null through nullable().
    OptionalEpisodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
