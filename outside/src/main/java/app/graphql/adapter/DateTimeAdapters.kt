package app.graphql.adapter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object DateTimeAdapters {

  val offsetDateTimeAdapter = object : A3.b_2<OffsetDateTime> {
    override fun a(
      writer: E3.f_2,
      customScalarAdapters: A3.o_2,
      value: OffsetDateTime,
    ) {
      // The output always carries an offset, for example "+09:00" or "Z".
      writer.k(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun b(
      reader: E3.e_2,
      customScalarAdapters: A3.o_2,
    ): OffsetDateTime {
      // Input without an offset throws DateTimeParseException instead of assuming one.
      return OffsetDateTime.parse(reader.h(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
  }
}
