/*
 * Converts the scheduled-episode object of the category query between JSON and ScheduledEpisode.
 * fromJson reads the object's named fields into local holders. It then rewinds the same reader so
 * EpisodeFieldsAdapter can read the fragment's fields from the start of the object, and builds the
 * result. toJson writes the named fields and then lets EpisodeFieldsAdapter add its fields to the
 * same open object, so the caller must open and close that object around this adapter. Guests,
 * teachers and program are handled as buffered objects in both directions.
 */
package app.graphql.adapter

import app.graphql.operations.CategoryQuery.ScheduledEpisode
import app.graphql.operations.CategoryQuery.Guest as TypenameWrapper3
import app.graphql.operations.CategoryQuery.TeacherInfo as PageInfo
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery.ProgramBrief
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

object CourseAdapter2 : Adapter<ScheduledEpisode> {
  /**
   * Each holder stays null until its name is read, and the !! checks at the end throw if
   * __typename, guests, teachers or program never appeared. Any index the when does not handle
   * ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisode {
    var __typename: kotlin.String? = null
    var guests: List<TypenameWrapper3>? = null
    var teachers: List<PageInfo>? = null
    var program: ProgramBrief? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // Each guest object is read through a buffered, map-backed reader. The list is stored
          // before it is filled, so an empty array yields an empty list. A JSON null is not
          // accepted here, because beginArray expects an array.
          val guestAdapter = ObjectAdapter(TypenameWrapperAdapter3, true)
          reader.beginArray()
          val list = ArrayList<TypenameWrapper3>()
          guests = list
          while (reader.hasNext()) {
            list.add(guestAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        2 -> {
          val teacherAdapter = ObjectAdapter(PageInfoAdapter, true)
          reader.beginArray()
          val list = ArrayList<PageInfo>()
          teachers = list
          while (reader.hasNext()) {
            list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        3 -> program = ObjectAdapter(PolymorphicPairAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding returns to the object's first field so the fragment adapter sees every field
    // again, including those already consumed above. This needs a reader that supports rewind,
    // such as the map-backed one a buffered ObjectAdapter provides.
    reader.rewind()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

    return ScheduledEpisode(
      __typename = __typename!!,
      guests = guests!!,
      teachers = teachers!!,
      program = program!!,
      episodeFields = episodeFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("guests")
    writer.beginArray()
    for (guest in value.guests) {
      // Buffered objects go through a MapJsonWriter unless the writer already is one
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        TypenameWrapperAdapter3.toJson(buffer, customScalarAdapters, guest)
        buffer.endObject()
        writer.writeAny(buffer.root()!!)
      } else {
        writer.beginObject()
        TypenameWrapperAdapter3.toJson(writer, customScalarAdapters, guest)
        writer.endObject()
      }
    }
    writer.endArray()
    writer.name("teachers")
    writer.beginArray()
    for (teacher in value.teachers) {
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        PageInfoAdapter.toJson(buffer, customScalarAdapters, teacher)
        buffer.endObject()
        writer.writeAny(buffer.root()!!)
      } else {
        writer.beginObject()
        PageInfoAdapter.toJson(writer, customScalarAdapters, teacher)
        writer.endObject()
      }
    }
    writer.endArray()
    writer.name("program")
    // The single program object gets the same buffering as the list items above.
    if (writer !is MapJsonWriter) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      PolymorphicPairAdapter.toJson(buffer, customScalarAdapters, value.program)
      buffer.endObject()
      writer.writeAny(buffer.root()!!)
    } else {
      writer.beginObject()
      PolymorphicPairAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.endObject()
    }
    // The fragment fields are appended to the same object after program, with no field name of
    // their own.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "guests", "teachers", "program")
}
