/*
 * Converts the data root of ArchiveClipDetailQuery, whose single field node may be null. Reading
 * and writing both wrap ArchiveClipNodeAdapter in a buffered ObjectAdapter, so the node object
 * passes through map-backed readers and writers.
 */
package app.graphql.adapter


import app.graphql.operations.ArchiveClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object NodeWrapperAdapter8 : Adapter<ArchiveClipDetailQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.Data {
    var node: ArchiveClipDetailQuery.Node? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // buffered = true hands ArchiveClipNodeAdapter a map-backed reader, and nullable() turns JSON null
        // into a null node.
        0 -> node = ObjectAdapter(ArchiveClipNodeAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If node never appears, the result holds null, the same as an explicit JSON null.
    return ArchiveClipDetailQuery.Data(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.Data) {
    writer.name("node")
    // This uses the same wrapper as fromJson. A null node is written as JSON null; otherwise the
    // node object is buffered unless the writer is already map-backed.
    ObjectAdapter(ArchiveClipNodeAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  val RESPONSE_NAMES: List<String> = listOf("node")
}
