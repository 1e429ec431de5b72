/*
 * Handles the payload that carries an episodeId and a nullable list of hearts, with each element
 * parsed by HeartAdapter inside its own JSON object.
 */
package api.episode

import app.episode.rx.NewHeartsSubscription.Heart
import app.episode.rx.NewHeartsSubscription.OnPutHearts
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object HeartListAdapter : Adapter<OnPutHearts> {
  public val RESPONSE_KEYS = listOf("episodeId", "hearts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewHeartsSubscription.OnPutHearts {
    var episodeId: Int? = null
    var hearts: List<Heart?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        // A null or absent "hearts" key leaves hearts null. Inside the array, a null element
        // becomes a null entry, so [{…}, null, {…}] yields three items with the middle one null.
        1 -> hearts = api.episode.HeartAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // episodeId is the only mandatory field; if it never arrives, the !! throws.
    return OnPutHearts(
      episodeId = episodeId!!,
      hearts = hearts
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewHeartsSubscription.OnPutHearts
  ) {
    // Fields are written into an object the caller has opened, as OnPutHeartsAdapter does through
    // obj().
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("hearts")
    api.episode.HeartAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hearts)
  }
}
