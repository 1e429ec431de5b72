/*
 * Reads SpecialVideo2 in two passes over the same JSON object. The first pass takes __typename and
 * episode; after a rewind, SpecialVideoFieldsAdapter reads its own fields from that object.
 * Writing keeps the same order, and the fragment's fields go into the object the caller already
 * opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.fragments.SpecialVideoFieldsAdapter
import app.graphql.operations.CategoryQuery

object EpisodeFieldAdapter : Adapter<CategoryQuery.SpecialVideo2> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialVideo2 {
    var __typename: String? = null
    var episode: CategoryQuery.Episode2? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested episode object before ProgramSummaryAdapter decodes it.
        1 -> episode = ProgramSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without rewinding, the fragment adapter would start after the fields already consumed and
    // could not see them.
    reader.rewind()
    val specialVideoFields = SpecialVideoFieldsAdapter.fromJson(reader, customScalarAdapters)

    // Both __typename and episode are required, so if either was absent, !! throws
    // NullPointerException.
    return CategoryQuery.SpecialVideo2(
        __typename = __typename!!,
        episode = episode!!,
        specialVideoFields = specialVideoFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialVideo2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("episode")
    ProgramSummaryAdapter.obj(true).toJson(writer, customScalarAdapters, value.episode)

    SpecialVideoFieldsAdapter.toJson(writer, customScalarAdapters, value.specialVideoFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "episode")
}
