/*
 * Handles the top-level data of LoginUserQuery, which holds one required viewer object.
 * TypedFragmentAdapter2 converts that object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.LoginUserQuery
import com.apollographql.apollo3.api.json.writeAny

object ViewerAdapter5 : Adapter<LoginUserQuery.Data> {
  val responseNames = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginUserQuery.Data {
    var viewer: LoginUserQuery.Viewer2? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // The true flag buffers the viewer object so TypedFragmentAdapter2 may rewind over it. If
        // the viewer key is absent, viewer stays null and the !! below throws.
        0 -> viewer = ObjectAdapter(TypedFragmentAdapter2, true).fromJson(reader,
            customScalarAdapters)
        else ->   return LoginUserQuery.Data(
          viewer = viewer!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginUserQuery.Data
  ) {
      writer.name("viewer")
      val viewer = value.viewer
      // Objects go through a map buffer unless the writer already is one
      if (writer !is MapJsonWriter) {
        // A fresh MapJsonWriter collects the viewer's fields between its own braces. root() then
        // returns the finished map for writeAny to copy into the real writer.
        val bufferWriter = MapJsonWriter()
        bufferWriter.beginObject()
        TypedFragmentAdapter2.toJson(bufferWriter, customScalarAdapters, viewer)
        bufferWriter.endObject()
        writer.writeAny(bufferWriter.root()!!)
      } else {
        // When the writer is already a map writer, the braces and fields go to it directly.
        writer.beginObject()
        TypedFragmentAdapter2.toJson(writer, customScalarAdapters, viewer)
        writer.endObject()
      }
  }
}
