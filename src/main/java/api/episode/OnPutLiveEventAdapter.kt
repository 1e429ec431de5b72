/*
 * Reads the single field onPutLiveEvent through LiveEventAdapter and wraps it in Data, and toJson
 * writes it back under the same name.
 */
package api.episode

import app.episode.rx.NewLiveEventSubscription.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OnPutLiveEventAdapter : Adapter<Data> {
  public val RESPONSE_KEYS = listOf("onPutLiveEvent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewLiveEventSubscription.Data {
    var onPutLiveEvent: app.episode.rx.NewLiveEventSubscription.OnPutLiveEvent? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() reads the nested object's braces and nullable() allows JSON null. A null or absent
        // onPutLiveEvent therefore gives a Data holding null, not an error.
        0 -> onPutLiveEvent = api.episode.LiveEventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      onPutLiveEvent = onPutLiveEvent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewLiveEventSubscription.Data
  ) {
    // A null onPutLiveEvent is written out as a JSON null.
    writer.name("onPutLiveEvent")
    api.episode.LiveEventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPutLiveEvent)
  }
}
