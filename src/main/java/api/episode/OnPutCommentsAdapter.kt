/*
 * Reads the single field onPutComments through CommentListAdapter and wraps it in Data, and writes
 * it back the same way.
 */
package api.episode

import app.episode.rx.NewCommentsSubscription.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OnPutCommentsAdapter : Adapter<Data> {
  public val RESPONSE_KEYS = listOf("onPutComments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewCommentsSubscription.Data {
    var onPutComments: app.episode.rx.NewCommentsSubscription.OnPutComments? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() reads the braces around the payload and nullable() accepts JSON null. A null or
        // absent onPutComments therefore gives a Data with a null field rather than an error.
        0 -> onPutComments = CommentListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      onPutComments = onPutComments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewCommentsSubscription.Data
  ) {
    // When onPutComments is null, nullable() writes a JSON null here.
    writer.name("onPutComments")
    CommentListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPutComments)
  }
}
