package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.BufferedJsonWriter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.operations.LoginUserQuery
import app.graphql.util.JsonWriters

object ViewerAdapter5 : Adapter<LoginUserQuery.Data> {
  val responseNames = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginUserQuery.Data {
    var viewer: LoginUserQuery.Viewer2? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // viewer is required. A missing key makes viewer!! throw when the object ends.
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
      if (writer !is BufferedJsonWriter) {
        val bufferWriter = BufferedJsonWriter()
        bufferWriter.beginObject()
        TypedFragmentAdapter2.toJson(bufferWriter, customScalarAdapters, viewer)
        bufferWriter.endObject()
        // root()!! expects the buffer to hold the closed object, and writeAny copies it into
        // writer.
        JsonWriters.writeAny(writer, bufferWriter.root()!!)
      } else {
        // When writer is already a buffer, the object is written into it directly.
        writer.beginObject()
        TypedFragmentAdapter2.toJson(writer, customScalarAdapters, viewer)
        writer.endObject()
      }
  }
}
