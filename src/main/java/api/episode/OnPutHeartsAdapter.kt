/*
 * Reads the single field onPutHearts through HeartListAdapter and wraps it in Data, and toJson
 * writes that one field back.
 */
package api.episode

import app.episode.rx.NewHeartsSubscription.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OnPutHeartsAdapter : Adapter<Data> {
  public val RESPONSE_KEYS = listOf("onPutHearts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewHeartsSubscription.Data {
    var onPutHearts: app.episode.rx.NewHeartsSubscription.OnPutHearts? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() handles the payload's braces and nullable() accepts JSON null. An absent or null
        // onPutHearts therefore yields a Data whose field is null instead of throwing.
        0 -> onPutHearts = api.episode.HeartListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      onPutHearts = onPutHearts
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewHeartsSubscription.Data
  ) {
    // A null onPutHearts is written as a JSON null.
    writer.name("onPutHearts")
    api.episode.HeartListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPutHearts)
  }
}
