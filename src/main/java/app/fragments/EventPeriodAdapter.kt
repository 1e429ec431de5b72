/*
 * Converts a live cafe order's event period between JSON and LiveCafeOrderFields.EventPeriod. The
 * nested event is handed to EventAdapter wrapped in obj(), which handles that inner object's
 * braces. Both time bounds use the OffsetDateTime scalar adapter taken from the
 * CustomScalarAdapters passed in. All three fields are required.
 */
package app.fragments

import app.model.OffsetDateTimeTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

object EventPeriodAdapter : Adapter<LiveCafeOrderFields.EventPeriod> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderFields.EventPeriod {
    var event: LiveCafeOrderFields.Event? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> event = EventAdapter.obj().fromJson(reader, customScalarAdapters)
        // Neither bound is wrapped in nullable(), which matches the non-null startsAt and endsAt
        // of EventPeriod.
        1 -> startsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
        2 -> endsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If event, startsAt or endsAt is missing, the matching !! throws NullPointerException.
    return LiveCafeOrderFields.EventPeriod(
            event = event!!,
            startsAt = startsAt!!,
            endsAt = endsAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderFields.EventPeriod) {
    writer.name("event")
    EventAdapter.obj().toJson(writer, customScalarAdapters, value.event)
    writer.name("startsAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("endsAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.endsAt)
  }

  val RESPONSE_NAMES = listOf("event", "startsAt", "endsAt")
}
