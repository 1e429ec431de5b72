/*
 * Converts CategoryQuery.Episode2 to and from JSON. The object carries its own __typename,
 * teachers and program, plus fragment fields that EpisodeFieldsAdapter reads from the same object.
 * Reading takes the three listed fields, then rewinds so EpisodeFieldsAdapter starts again at the
 * first field. Writing emits the three fields and then appends the fragment's fields into the same
 * open object. Nested teacher and program objects are built in a MapJsonWriter first unless the
 * writer is already one.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

object ProgramSummaryAdapter : Adapter<CategoryQuery.Episode2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryQuery.Episode2 {
    var typename0: String? = null
    var teachers: MutableList<CategoryQuery.TeacherBrief>? = null
    var program: CategoryQuery.ProgramInfo? = null
    loop@ while (true) {
      // The position in RESPONSE_NAMES picks the branch: 0 is __typename, 1 is teachers and 2 is
      // program. The loop ends at any other result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter
          .fromJson(reader, customScalarAdapters)
        1 -> {
          // Each teacher object is buffered before TeacherBriefAdapter reads it, so that adapter
          // is able to rewind inside it.
          val teacherAdapter = ObjectAdapter(TeacherBriefAdapter, true)
          reader.beginArray()
          val teacherList = ArrayList<CategoryQuery.TeacherBrief>()
          // The list is set before the elements are read, so "teachers": [] yields an empty list,
          // not null.
          teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        // There is no nullable() wrapper here, so program must be a JSON object rather than null.
        2 -> program = ObjectAdapter(CatalogEntryAdapter, true)
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.rewind()
    // EpisodeFieldsAdapter sees every field again from the start, including the three already read
    // above.
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Each !! throws NullPointerException when its field was absent from the object.
    return CategoryQuery.Episode2(
      __typename = typename0!!,
      teachers = teachers!!,
      program = program!!,
      episodeFields = episodeFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.Episode2
  ) {
    writer.name("__typename")
    StringAdapter
      .toJson(writer, customScalarAdapters, value.__typename)
    writer.name("teachers")
    writer.beginArray()
    for (teacher in value.teachers) {
      // Objects are buffered into a map first unless the writer already builds one.
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        TeacherBriefAdapter.toJson(buffer, customScalarAdapters, teacher)
        buffer.endObject()
        // buffer.root() holds the map built between beginObject and endObject, and writeAny emits
        // it as one JSON object.
        writer.writeAny(buffer.root()!!)
        // continue skips the direct path below, which runs only when the writer is already a
        // MapJsonWriter.
        continue
      }
      writer.beginObject()
      TeacherBriefAdapter.toJson(writer, customScalarAdapters, teacher)
      writer.endObject()
    }
    writer.endArray()
    writer.name("program")
    // This is the same buffering choice as for teachers, applied to the single program object.
    if (writer !is MapJsonWriter) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      CatalogEntryAdapter.toJson(buffer, customScalarAdapters, value.program)
      buffer.endObject()
      writer.writeAny(buffer.root()!!)
    } else {
      writer.beginObject()
      CatalogEntryAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.endObject()
    }
    // No beginObject is written here, so the fragment's fields land in the enclosing object after
    // program, the same object the reader rewinds over.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  /**
   * The order fixes the selectName indices used in fromJson. Reordering these names without
   * changing the when branches would send fields to the wrong adapter.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "teachers", "program"
  )
}
