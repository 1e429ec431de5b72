/*
 * Converts TopPageQuery's second liveStreaming object, which carries only __typename plus the
 * LiveStreamingFields fragment. Unlike PreviewStreamAdapter, it reads no preview URL. fromJson
 * reads __typename first, then rewinds so that LiveStreamingFieldsAdapter.fromReader can read the
 * fragment from the same object, which needs a rewindable reader. toJson writes __typename and
 * then the fragment through the same writer.
 */
package app.graphql.adapter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter2 : Adapter<TopPageQuery.LiveStreaming1> {
  val keys = listOf(
    "__typename",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): TopPageQuery.LiveStreaming1 {
    var typename: String? = null
    while (true) {
      // The scan stops at the first index that is not 0, which includes the end of the object.
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    // This runs only after rewind has moved the reader back to the start of the object.
    val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)

    // !! throws NullPointerException if the object carried no __typename.
    return TopPageQuery.LiveStreaming1(
      __typename = typename!!,
      liveStreamingFields = liveStreamingFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopPageQuery.LiveStreaming1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val liveStreamingFields = LiveStreamingFieldsAdapter.FIELD_NAMES
    LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
  }
}
