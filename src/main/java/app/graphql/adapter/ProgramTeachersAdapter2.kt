/*
 * Reads CategoryQuery.GoldArchiveEpisode from JSON. Besides __typename it has three required
 * nested fields: a teachers list, one program object and a liveStreamings list, each decoded
 * through a buffered object adapter. The reader then rewinds so EpisodeFieldsAdapter can read the
 * same object into episodeFields. toJson writes the four fields in the same order, followed by the
 * fragment's fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

object ProgramTeachersAdapter2 : Adapter<CategoryQuery.GoldArchiveEpisode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.GoldArchiveEpisode {
    var __typename: String? = null
    var teachers: List<CategoryQuery.TeacherDetail>? = null
    var program: CategoryQuery.ProgramDetail? = null
    var liveStreamings: List<CategoryQuery.LiveStreamingSummary>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() expects a JSON array, and obj(true) buffers each element object before
        // ReviewAdapter2 decodes it.
        1 -> teachers = ReviewAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        2 -> program = CatalogItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> liveStreamings = TypedValueAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The rewind lets EpisodeFieldsAdapter read from the start of the object the loop has already
    // walked through.
    reader.rewind()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

    // All four direct fields are required, and a missing one throws NullPointerException at !!. An
    // empty array is accepted and gives an empty list.
    return CategoryQuery.GoldArchiveEpisode(
        __typename = __typename!!,
        teachers = teachers!!,
        program = program!!,
        liveStreamings = liveStreamings!!,
        episodeFields = episodeFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.GoldArchiveEpisode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("teachers")
    ReviewAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)

    writer.name("program")
    CatalogItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)

    writer.name("liveStreamings")
    TypedValueAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.liveStreamings)

    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  /**
   * Changing this order would shift the indices that selectName returns and send values to the
   * wrong branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "teachers", "program", "liveStreamings")
}
