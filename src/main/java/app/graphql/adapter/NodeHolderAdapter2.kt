/*
 * Reads and writes one ProgramDetailQuery.Edge5, whose only field is an optional node handled by
 * ProductQuantityAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object NodeHolderAdapter2 : Adapter<ProgramDetailQuery.Edge5> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge5 {
    var _node: ProgramDetailQuery.Node6? = null
    // The loop reads only "node" and stops at the first selectName result outside that list. A
    // missing field leaves the node null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // buffered set to true reads the node object into a rewindable copy before
        // ProductQuantityAdapter sees it. A JSON null is returned as null.
        0 -> _node = ObjectAdapter(ProductQuantityAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.Edge5(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge5) {
    writer.name("node")
    // Writing uses the same wrapper, so a null node comes out as JSON null.
    ObjectAdapter(ProductQuantityAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
