/*
 * Converts ScheduledEpisodesQuery.Program1, made of a __typename string and fields that
 * ProgramFieldsAdapter builds. Reading runs over the object twice: first for __typename, then,
 * after a rewind, through ProgramFieldsAdapter.fromReader. Writing adds both to the object the
 * caller has opened, so the order of calls in toJson decides the key order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.ProgramFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery

public object TypenameShippingAdapter : Adapter<ScheduledEpisodesQuery.Program1> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Program1 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // ProgramFieldsAdapter must see the object from its first field, which the __typename loop has
    // already passed.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

    // The typename is required, so an object with no __typename key throws at !!.
    return ScheduledEpisodesQuery.Program1(
      __typename = typename!!,
      programFields = programFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ScheduledEpisodesQuery.Program1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }
}
