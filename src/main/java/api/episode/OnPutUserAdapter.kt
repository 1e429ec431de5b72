/*
 * Reads the single field onPutUser with EpisodeCountAdapter and wraps it in Data, and toJson
 * writes the field back under the same name.
 */
package api.episode

import app.episode.rx.UserCountSubscription.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OnPutUserAdapter : Adapter<Data> {
  public val RESPONSE_KEYS = listOf("onPutUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.UserCountSubscription.Data {
    var onPutUser: app.episode.rx.UserCountSubscription.OnPutUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() reads the nested object's braces and nullable() accepts JSON null. A null or
        // absent onPutUser therefore leaves Data holding null rather than failing.
        0 -> onPutUser = EpisodeCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      onPutUser = onPutUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.UserCountSubscription.Data
  ) {
    // A null onPutUser is written as a JSON null.
    writer.name("onPutUser")
    EpisodeCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPutUser)
  }
}
