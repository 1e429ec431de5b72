package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery

public object PageInfoAdapter2 : Adapter<ScheduledEpisodesQuery.PageInfo> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "endCursor",
    "hasNextPage",
  )

  /**
   * endCursor may be absent or null. hasNextPage is required.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If hasNextPage is missing, this throws on !!. A missing endCursor simply stays null.
    return ScheduledEpisodesQuery.PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ScheduledEpisodesQuery.PageInfo) {
    writer.name("endCursor")
    // A null cursor is written as JSON null, so both keys always appear in the output.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
