/*
 * Converts one heart entry of the new-hearts subscription between JSON and Heart. fromJson matches
 * names from RESPONSE_KEYS, and toJson writes the same five fields in list order into an object
 * the caller has already opened.
 */
package api.episode

import app.episode.rx.NewHeartsSubscription.Heart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object HeartAdapter : Adapter<Heart> {
  /**
   * Each name's index fixes which when branch reads it; for example, "count" at index 2 is read as
   * an Int in branch 2.
   */
  public val RESPONSE_KEYS = listOf("episodeId", "heartKey", "count", "postedAt", "userId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewHeartsSubscription.Heart {
    var episodeId: Int? = null
    var heartKey: String? = null
    var count: Int? = null
    var postedAt: String? = null
    var userId: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> heartKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields are required. A key absent from the input leaves its variable null, and the
    // matching !! throws NullPointerException. A repeated key keeps its last value.
    return Heart(
      episodeId = episodeId!!,
      heartKey = heartKey!!,
      count = count!!,
      postedAt = postedAt!!,
      userId = userId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewHeartsSubscription.Heart
  ) {
    // The output follows RESPONSE_KEYS order, although fromJson itself does not depend on order.
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("heartKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.heartKey)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("postedAt")
    StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
