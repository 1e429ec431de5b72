/*
 * Reads the single field onPutStamps through StampListAdapter and wraps it in Data, and toJson
 * writes it back under the same key.
 */
package api.episode

import app.episode.rx.NewStampsSubscription.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OnPutStampsAdapter : Adapter<Data> {
  public val RESPONSE_KEYS = listOf("onPutStamps")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewStampsSubscription.Data {
    var onPutStamps: app.episode.rx.NewStampsSubscription.OnPutStamps? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() consumes the payload's braces and nullable() accepts JSON null. A null or absent
        // onPutStamps therefore yields a Data with a null field instead of a failure.
        0 -> onPutStamps = StampListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      onPutStamps = onPutStamps
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewStampsSubscription.Data
  ) {
    // A null onPutStamps is emitted as a JSON null.
    writer.name("onPutStamps")
    StampListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPutStamps)
  }
}
