/*
 * Converts one node of FavoriteEpisodeListQuery: a typename, a flag, lists of guests and teachers,
 * a program object and the fields of the EpisodeFields fragment. Reading makes two passes over the
 * same object. The first pass collects the five named fields, then the reader rewinds so
 * EpisodeFieldsAdapter can read its own fields, which means the reader passed in must support
 * rewind. Writing emits the named fields and then lets EpisodeFieldsAdapter append its fields to
 * the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

import app.fragments.EpisodeFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.json.writeAny

object SpecialTimeSlotAdapter : Adapter<FavoriteEpisodeListQuery.Node> {
  /**
   * Positions match the when cases in fromJson. Keys not listed here, including the fragment's
   * keys, are passed over in the first pass.
   */
  val responseNames = listOf("__typename", "hasSpecialTime", "guests", "teachers", "program")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavoriteEpisodeListQuery.Node {
    var typename: String? = null
    var hasSpecialTime: Boolean? = null
    var guests: List<FavoriteEpisodeListQuery.Guest>? = null
    var teachers: List<FavoriteEpisodeListQuery.Teacher>? = null
    var program: FavoriteEpisodeListQuery.Program? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> {
          // Each guest object is buffered, so PolymorphicRecipeAdapter may rewind within it. An
          // empty array gives an empty list.
          val guestAdapter = ObjectAdapter(PolymorphicRecipeAdapter, true)
          reader.beginArray()
          val list = ArrayList<FavoriteEpisodeListQuery.Guest>()
          while (reader.hasNext()) {
            list.add(guestAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          guests = list
        }
        3 -> {
          // Teachers follow the same pattern as guests, with CountAdapter reading each buffered
          // element.
          val teacherAdapter = ObjectAdapter(CountAdapter, true)
          reader.beginArray()
          val list = ArrayList<FavoriteEpisodeListQuery.Teacher>()
          while (reader.hasNext()) {
            list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          teachers = list
        }
        4 -> program = ObjectAdapter(FavoriteProgramAdapter, true).fromJson(reader,
            customScalarAdapters)
        else -> {
          // The first pass has reached the end of the object. Rewinding lets EpisodeFieldsAdapter
          // read the same keys again before the !! checks, which throw if any of the five named
          // fields was absent.
          reader.rewind()
          val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
          return FavoriteEpisodeListQuery.Node(
            __typename = typename!!,
            hasSpecialTime = hasSpecialTime!!,
            guests = guests!!,
            teachers = teachers!!,
            program = program!!,
            episodeFields = episodeFields
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter,
                      customScalarAdapters: CustomScalarAdapters,
                      value: FavoriteEpisodeListQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("hasSpecialTime")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)
    writer.name("guests")
    writer.beginArray()
    for (guest in value.guests) {
      // Objects go through a map buffer unless the writer already is one
      if (writer !is MapJsonWriter) {
        // Each guest is built as a map in its own writer and then copied into the array with
        // writeAny. continue skips the direct path below.
        val bufferWriter = MapJsonWriter()
        bufferWriter.beginObject()
        PolymorphicRecipeAdapter.toJson(bufferWriter, customScalarAdapters, guest)
        bufferWriter.endObject()
        writer.writeAny(bufferWriter.root()!!)
        continue
      }
      writer.beginObject()
      PolymorphicRecipeAdapter.toJson(writer, customScalarAdapters, guest)
      writer.endObject()
    }
    writer.endArray()
    writer.name("teachers")
    writer.beginArray()
    for (teacher in value.teachers) {
      if (writer !is MapJsonWriter) {
        val bufferWriter = MapJsonWriter()
        bufferWriter.beginObject()
        CountAdapter.toJson(bufferWriter, customScalarAdapters, teacher)
        bufferWriter.endObject()
        writer.writeAny(bufferWriter.root()!!)
        continue
      }
      writer.beginObject()
      CountAdapter.toJson(writer, customScalarAdapters, teacher)
      writer.endObject()
    }
    writer.endArray()
    writer.name("program")
    val program = value.program
    // The program object takes the same buffered or direct path as each guest and teacher.
    if (writer !is MapJsonWriter) {
      val bufferWriter = MapJsonWriter()
      bufferWriter.beginObject()
      FavoriteProgramAdapter.toJson(bufferWriter, customScalarAdapters, program)
      bufferWriter.endObject()
      writer.writeAny(bufferWriter.root()!!)
    } else {
      writer.beginObject()
      FavoriteProgramAdapter.toJson(writer, customScalarAdapters, program)
      writer.endObject()
    }
    // No name or braces are written for the fragment. Its fields land beside the ones above, in
    // the object the caller opened.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }
}
