/*
 * Holds one adapter that writes an OffsetDateTime as ISO-8601 text that includes its offset, and
 * parses such text back.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object DateTimeAdapters {

  val offsetDateTimeAdapter = object : Adapter<OffsetDateTime> {
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OffsetDateTime,
    ) {
      // The offset is written as it is given, not converted, so a value at +09:00 reads back at
      // +09:00.
      writer.value(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OffsetDateTime {
      // Text without an offset makes parse throw a DateTimeParseException.
      return OffsetDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
  }
}
