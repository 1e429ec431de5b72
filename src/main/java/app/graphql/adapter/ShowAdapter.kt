/*
 * Converts the OnProgram branch of ProgramDetailQuery, which joins a teacher list, six episode or
 * product connections and the program fragment fields. fromJson collects each named field into a
 * nullable holder, rewinds to the start of the object so ProgramFieldsAdapter.fromReader can read
 * the fragment from the same JSON, and then builds OnProgram. It throws on any required field that
 * was missing. toJson writes the fields in RESPONSE_NAMES order and appends the fragment fields to
 * the same object, which the caller opens and closes.
 */
package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery
import app.graphql.operations.ProgramDetailQuery.Teacher as FragmentWrapper
import app.fragments.ProgramFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable

object ShowAdapter : Adapter<ProgramDetailQuery.OnProgram> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnProgram {
    var __typename: kotlin.String? = null
    var teachers: List<FragmentWrapper>? = null
    var onAirEpisodes: ProgramDetailQuery.OnAirEpisodes? = null
    var scheduledEpisodes: ProgramDetailQuery.ScheduledEpisodes? = null
    var convertingEpisodes: ProgramDetailQuery.ConvertingEpisodes? = null
    var endedEpisodes: ProgramDetailQuery.EndedEpisodes? = null
    var withEpisodeProducts: ProgramDetailQuery.WithEpisodeProducts? = null
    var recipeCardProducts: ProgramDetailQuery.RecipeCardProducts? = null
    // Only onAirEpisodes and scheduledEpisodes may be null or absent. __typename, teachers and the
    // other four connections are checked with !! when the result is built.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // Each teacher object is read through a buffered, map-backed reader. The list is stored
          // before it is filled, so an empty array yields an empty list rather than a missing
          // value, while a JSON null fails at beginArray.
          val teacherAdapter = ObjectAdapter(FragmentWrapperAdapter, true)
          reader.beginArray()
          val list = ArrayList<FragmentWrapper>()
          teachers = list
          while (reader.hasNext()) {
            list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        // nullable() turns a JSON null into null for this field and the next. The four connections
        // after them have no such wrapper and must be objects.
        2 -> onAirEpisodes = ObjectAdapter(EdgesAdapter5, false).nullable().fromJson(reader, customScalarAdapters)
        3 -> scheduledEpisodes = ObjectAdapter(EdgesAdapter9, false).nullable().fromJson(reader, customScalarAdapters)
        4 -> convertingEpisodes = ObjectAdapter(EdgesAdapter2, false).fromJson(reader, customScalarAdapters)
        5 -> endedEpisodes = ObjectAdapter(EdgesPageAdapter, false).fromJson(reader, customScalarAdapters)
        6 -> withEpisodeProducts = ObjectAdapter(EdgesAdapter10, false).fromJson(reader, customScalarAdapters)
        7 -> recipeCardProducts = ObjectAdapter(EdgeListAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding needs a reader that supports it, such as the map-backed one a buffered
    // ObjectAdapter supplies. Without it, the fragment fields could not be read after the loop has
    // moved through the object.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

    return ProgramDetailQuery.OnProgram(
      __typename = __typename!!,
      teachers = teachers!!,
      programFields = programFields,
      onAirEpisodes = onAirEpisodes,
      scheduledEpisodes = scheduledEpisodes,
      convertingEpisodes = convertingEpisodes!!,
      endedEpisodes = endedEpisodes!!,
      withEpisodeProducts = withEpisodeProducts!!,
      recipeCardProducts = recipeCardProducts!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnProgram) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("teachers")
    writer.beginArray()
    for (teacher in value.teachers) {
      // Buffered objects go through a MapJsonWriter unless the writer already is one
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        FragmentWrapperAdapter.toJson(buffer, customScalarAdapters, teacher)
        buffer.endObject()
        writer.writeAny(buffer.root()!!)
      } else {
        writer.beginObject()
        FragmentWrapperAdapter.toJson(writer, customScalarAdapters, teacher)
        writer.endObject()
      }
    }
    writer.endArray()
    writer.name("onAirEpisodes")
    ObjectAdapter(EdgesAdapter5, false).nullable().toJson(writer, customScalarAdapters, value.onAirEpisodes)
    writer.name("scheduledEpisodes")
    ObjectAdapter(EdgesAdapter9, false).nullable().toJson(writer, customScalarAdapters, value.scheduledEpisodes)
    writer.name("convertingEpisodes")
    // These four connections are written with explicit beginObject and endObject calls because
    // their adapters are called directly, not through ObjectAdapter.
    writer.beginObject()
    EdgesAdapter2.toJson(writer, customScalarAdapters, value.convertingEpisodes)
    writer.endObject()
    writer.name("endedEpisodes")
    writer.beginObject()
    EdgesPageAdapter.toJson(writer, customScalarAdapters, value.endedEpisodes)
    writer.endObject()
    writer.name("withEpisodeProducts")
    writer.beginObject()
    EdgesAdapter10.toJson(writer, customScalarAdapters, value.withEpisodeProducts)
    writer.endObject()
    writer.name("recipeCardProducts")
    writer.beginObject()
    EdgeListAdapter.toJson(writer, customScalarAdapters, value.recipeCardProducts)
    writer.endObject()
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  /**
   * The position of each name is its case number in fromJson, so reordering or inserting names
   * must be matched in the when branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "teachers", "onAirEpisodes", "scheduledEpisodes", "convertingEpisodes", "endedEpisodes", "withEpisodeProducts", "recipeCardProducts")
}
