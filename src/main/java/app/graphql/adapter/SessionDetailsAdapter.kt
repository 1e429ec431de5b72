/*
 * Converts a Node2 between JSON and its Kotlin object. __typename, guests, teachers and program
 * are handled here, and the EpisodeFields fragment is handled by EpisodeFieldsAdapter. fromJson
 * gathers the listed fields in one pass, rewinds, and hands the same object to
 * EpisodeFieldsAdapter, so the fragment reads fields that were already consumed. toJson emits
 * guests, teachers and program through their own adapters and then appends the fragment's members,
 * all inside an object the caller opens and closes.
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
import app.graphql.operations.TopPageQuery.Guest
import app.graphql.operations.TopPageQuery.Node2
import app.graphql.operations.TopPageQuery.Program1
import app.graphql.operations.TopPageQuery.Teacher1

/**
 * Reads and writes Node2. The four fields listed below are handled here, and the
 * EpisodeFields fragment is handled by EpisodeFieldsAdapter on the same reader and writer.
 */
object SessionDetailsAdapter : Adapter<Node2> {

  /**
   * Indexes in this list drive the branches below: "guests" is 1 and "teachers" is 2. Reordering
   * the list alone would put values into the wrong variables.
   */
  val FIELD_NAMES = listOf(
    "__typename",
    "guests",
    "teachers",
    "program",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Node2 {
    var typename: String? = null
    var guests: List<Guest>? = null
    var teachers: List<Teacher1>? = null
    var program: Program1? = null

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // Built once for the whole guests array. Buffering lets each guest's adapter rewind
          // within that guest's object.
          val options = ObjectAdapter(TypedFragmentAdapter, true)
          guests = buildList {
            reader.beginArray()
            while(reader.hasNext()) {
              add(options.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
        }
        2 -> {
          // The teachers array follows the same pattern, with TypenameRowAdapter reading each
          // element.
          val options = ObjectAdapter(TypenameRowAdapter, true)
          teachers = buildList {
            reader.beginArray()
            while(reader.hasNext()) {
              add(options.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
        }
        // program is one required object, read through TypenameWrapperAdapter4 with buffering.
        3 -> program = ObjectAdapter(TypenameWrapperAdapter4, true)
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This goes back to the first field of this Node2 so EpisodeFieldsAdapter reads the whole
    // object. The incoming reader must support rewinding.
    reader.rewind()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

    // Each of the four fields must have appeared. A missing one throws here, even after the
    // fragment read has succeeded.
    return Node2(
      typename!!,
      guests!!,
      teachers!!,
      program!!,
      episodeFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("guests")
    writer.beginArray()

    // Objects are buffered into a map first unless the writer already builds one.
    for (item in value.guests) {
      // For two guests and a writer that is not a MapJsonWriter, two maps are built, and each is
      // written in one writeAny call.
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        TypedFragmentAdapter.toJson(buffer, customScalarAdapters, item)
        buffer.endObject()
        val root = buffer.root()
        writer.writeAny(root!!)
      } else {
        writer.beginObject()
        TypedFragmentAdapter.toJson(writer, customScalarAdapters, item)
        writer.endObject()
      }
    }

    writer.endArray()
    writer.name("teachers")
    writer.beginArray()

    for (item in value.teachers) {
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        TypenameRowAdapter.toJson(buffer, customScalarAdapters, item)
        buffer.endObject()
        val root = buffer.root()
        writer.writeAny(root!!)
      } else {
        writer.beginObject()
        TypenameRowAdapter.toJson(writer, customScalarAdapters, item)
        writer.endObject()
      }
    }

    writer.endArray()
    writer.name("program")
    // Same choice as for the list elements: a MapJsonWriter receives program directly, and any
    // other writer gets a map built first.
    if (writer !is MapJsonWriter) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      TypenameWrapperAdapter4.toJson(buffer, customScalarAdapters, value.program)
      buffer.endObject()
      val root = buffer.root()
      writer.writeAny(root!!)
    } else {
      writer.beginObject()
      TypenameWrapperAdapter4.toJson(writer, customScalarAdapters, value.program)
      writer.endObject()
    }

    EpisodeFieldsAdapter.RESPONSE_NAMES
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }
}
