/*
 * Converts CategoryQuery.EpisodeSummary to and from JSON. The object has __typename, teachers and
 * program of its own, with the rest coming from the EpisodeFields fragment in that same object.
 * fromJson reads the three own fields, rewinds, and passes the whole object to
 * EpisodeFieldsAdapter. toJson writes the own fields, then lets EpisodeFieldsAdapter add its
 * fields without opening a new object. When the writer is not already a MapJsonWriter, each
 * teacher and the program are first built into one and then copied out.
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

object ProgramWithTeachersAdapter : Adapter<CategoryQuery.EpisodeSummary> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryQuery.EpisodeSummary {
    var typename0: String? = null
    var teachers: MutableList<CategoryQuery.TeacherEntry>? = null
    var program: CategoryQuery.ProgramCard? = null
    loop@ while (true) {
      // The branch numbers follow RESPONSE_NAMES, so "teachers" arriving before "__typename" still
      // lands in branch 1. A result outside the indices stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter
          .fromJson(reader, customScalarAdapters)
        1 -> {
          // The buffered wrapper copies each teacher object before TeacherEntryAdapter parses it,
          // which lets that adapter rewind within it.
          val teacherAdapter = ObjectAdapter(TeacherEntryAdapter, true)
          reader.beginArray()
          val teacherList = ArrayList<CategoryQuery.TeacherEntry>()
          // Because the list is assigned before elements are added, an empty array gives an empty
          // teacher list and passes the check below.
          teachers = teacherList
          while (reader.hasNext()) {
            teacherList.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        // FeaturedItemAdapter gets a buffered object and no nullable() wrapper, so a JSON null for
        // program does not yield null here.
        2 -> program = ObjectAdapter(FeaturedItemAdapter, true)
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.rewind()
    // The rewind before this call returns the reader to the object's first field, so
    // EpisodeFieldsAdapter can pick out its own fields.
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
    // typename0, teachers and program must each have been present; a missing one makes its !!
    // throw NullPointerException.
    return CategoryQuery.EpisodeSummary(
      __typename = typename0!!,
      teachers = teachers!!,
      program = program!!,
      episodeFields = episodeFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.EpisodeSummary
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
        TeacherEntryAdapter.toJson(buffer, customScalarAdapters, teacher)
        buffer.endObject()
        // writeAny copies the finished map into the real writer as one JSON object, then continue
        // moves on to the next teacher.
        writer.writeAny(buffer.root()!!)
        continue
      }
      // This path runs only when the writer is itself a MapJsonWriter, so the object is written
      // into it directly.
      writer.beginObject()
      TeacherEntryAdapter.toJson(writer, customScalarAdapters, teacher)
      writer.endObject()
    }
    writer.endArray()
    writer.name("program")
    // program gets the same choice as each teacher: build it in a MapJsonWriter unless the writer
    // already is one.
    if (writer !is MapJsonWriter) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      FeaturedItemAdapter.toJson(buffer, customScalarAdapters, value.program)
      buffer.endObject()
      writer.writeAny(buffer.root()!!)
    } else {
      writer.beginObject()
      FeaturedItemAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.endObject()
    }
    // The fragment's fields go into the enclosing object after program, with no nested object,
    // mirroring how fromJson reads them from that same object.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  /**
   * The index of each name here is the branch number in fromJson, so the two must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "teachers", "program"
  )
}
