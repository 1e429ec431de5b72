/*
 * Maps a live event between JSON and OnPutLiveEvent: an episode id, an event id, a type string and
 * a posting time. fromJson gathers the fields by name, and toJson writes them back in
 * RESPONSE_KEYS order.
 */
package api.episode

import app.episode.rx.NewLiveEventSubscription.OnPutLiveEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LiveEventAdapter : Adapter<OnPutLiveEvent> {
  /**
   * Branch numbers in fromJson follow this list's indices, so "eventType" at index 2 is read by
   * StringAdapter in branch 2.
   */
  public val RESPONSE_KEYS = listOf("episodeId", "eventId", "eventType", "postedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewLiveEventSubscription.OnPutLiveEvent {
    var episodeId: Int? = null
    var eventId: Int? = null
    var eventType: String? = null
    var postedAt: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> eventId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> eventType = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required and none uses a nullable() wrapper, so a missing key makes its
    // !! throw NullPointerException. Repeated keys keep the last value read.
    return OnPutLiveEvent(
      episodeId = episodeId!!,
      eventId = eventId!!,
      eventType = eventType!!,
      postedAt = postedAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewLiveEventSubscription.OnPutLiveEvent
  ) {
    // There is no beginObject here; the enclosing object comes from the obj() wrapper at the call
    // site.
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("eventId")
    IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("eventType")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventType)
    writer.name("postedAt")
    StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
  }
}
