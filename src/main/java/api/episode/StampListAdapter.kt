/*
 * Handles the payload that pairs an episodeId with a nullable list of stamps, delegating each
 * element to StampAdapter inside its own object.
 */
package api.episode

import app.episode.rx.NewStampsSubscription.OnPutStamps
import app.episode.rx.NewStampsSubscription.Stamp
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object StampListAdapter : Adapter<OnPutStamps> {
  public val RESPONSE_KEYS = listOf("episodeId", "stamps")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewStampsSubscription.OnPutStamps {
    var episodeId: Int? = null
    var stamps: List<Stamp?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        // Inner to outer: obj() handles each element's braces, nullable() allows a null element,
        // list() reads the array, and the outer nullable() allows a null array. So [{…}, null]
        // becomes two items with the second null, and an absent key leaves stamps null.
        1 -> stamps = StampAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // episodeId is the only required field; without it, !! throws.
    return OnPutStamps(
      episodeId = episodeId!!,
      stamps = stamps
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewStampsSubscription.OnPutStamps
  ) {
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    // The same adapter chain writes a null list as JSON null and null elements as nulls inside the
    // array.
    writer.name("stamps")
    StampAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stamps)
  }
}
