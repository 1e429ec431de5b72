/*
 * Converts TopPageQuery's liveStreaming object: its type name, an optional preview URL typed with
 * the url custom scalar, and the LiveStreamingFields fragment. The URL goes through whatever
 * adapter customScalarAdapters holds for UrlTypes.url, wrapped in nullable(), on both the read and
 * the write side. fromJson first takes its own two keys. It then rewinds and lets
 * LiveStreamingFieldsAdapter.fromReader read the fragment from the same object, so the reader must
 * be one that can rewind.
 */
package app.graphql.adapter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.TopPageQuery
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object PreviewStreamAdapter : Adapter<TopPageQuery.LiveStreaming> {
  val keys = listOf(
    "__typename",
    "previewStreamingUrl",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): TopPageQuery.LiveStreaming {
    var typename: String? = null
    var previewStreamingUrl: String? = null
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into a null field without calling the scalar adapter. A
        // missing key also leaves the field null.
        1 -> previewStreamingUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)

    // __typename must have been read, otherwise !! throws NullPointerException.
    return TopPageQuery.LiveStreaming(
      __typename = typename!!,
      previewStreamingUrl = previewStreamingUrl,
      liveStreamingFields = liveStreamingFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopPageQuery.LiveStreaming
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("previewStreamingUrl")
    // The same scalar lookup is used on the write side, so a URL value that was read in is written
    // back through the same adapter.
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters,
        value.previewStreamingUrl)
    val liveStreamingFields = LiveStreamingFieldsAdapter.FIELD_NAMES
    LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
  }
}
