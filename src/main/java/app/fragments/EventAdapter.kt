/*
 * Maps an order's event, which carries only a name, between JSON and LiveCafeOrderFields.Event.
 * fromJson requires the name to appear, otherwise the !! throws. toJson writes the name without
 * surrounding braces, which EventPeriodAdapter supplies through obj().
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventAdapter : Adapter<LiveCafeOrderFields.Event> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderFields.Event {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveCafeOrderFields.Event(
            name = name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderFields.Event) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  val RESPONSE_NAMES = listOf("name")
}
