/*
 * Converts a Node1 between JSON and its Kotlin object. The __typename, teachers, program and
 * liveStreamings fields are handled here, and the EpisodeFields fragment is left to
 * EpisodeFieldsAdapter on the same object. fromJson reads the listed fields in one pass, rewinds
 * to the start of the object, and then lets EpisodeFieldsAdapter read that object again, so both
 * readers see the same fields. toJson writes the listed fields and then the fragment's fields as
 * members of an object the caller has already opened, because it never begins or ends that object
 * itself.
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
import app.graphql.operations.TopPageQuery.LiveStreaming
import app.graphql.operations.TopPageQuery.Node1
import app.graphql.operations.TopPageQuery.Program
import app.graphql.operations.TopPageQuery.Teacher

/**
 * Reads and writes Node1. The four fields listed below are handled here, and the
 * EpisodeFields fragment is handled by EpisodeFieldsAdapter on the same reader and writer.
 */
object CourseDetailsAdapter : Adapter<Node1> {

  /**
   * selectName returns a position in this list, so "program" gives 2 and goes to the third branch
   * below; changing the order here without changing the branches would store values in the wrong
   * variables.
   */
  val FIELD_NAMES = listOf(
    "__typename",
    "teachers",
    "program",
    "liveStreamings",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Node1 {
    var typename: String? = null
    var teachers: List<Teacher>? = null
    var program: Program? = null
    var liveStreamings: List<LiveStreaming>? = null

    // Each pass stores one listed field. Any result other than 0 to 3 ends the loop.
    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // The wrapper is built once for the whole array. It is buffered, so each teacher's
          // adapter can rewind within that teacher's own object.
          val options = ObjectAdapter(TypenameWrapperAdapter7, true)
          teachers = buildList {
            reader.beginArray()
            while(reader.hasNext()) {
              add(options.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
        }
        // program is a single object, also read through a buffered wrapper.
        2 -> program = ObjectAdapter(ProgramAdapter2, true)
          .fromJson(reader, customScalarAdapters)
        3 -> {
          // This branch handles liveStreamings the same way as teachers, with PreviewStreamAdapter
          // reading each element.
          val options = ObjectAdapter(PreviewStreamAdapter, true)
          liveStreamings = buildList {
            reader.beginArray()
            while(reader.hasNext()) {
              add(options.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
        }
        else -> break@loop
      }
    }
    // This puts the reader back at this object's first field; without it, EpisodeFieldsAdapter
    // would start where the loop stopped. The reader passed in must support rewinding.
    reader.rewind()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

    // A field missing from the JSON leaves its variable null, and !! then throws, so all four
    // fields are required.
    return Node1(
      typename!!,
      teachers!!,
      program!!,
      liveStreamings!!,
      episodeFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("teachers")
    writer.beginArray()

    // Objects are buffered into a map first unless the writer already builds one.
    for (item in value.teachers) {
      // For a writer that is not a MapJsonWriter, each teacher is built into its own map and
      // written whole with writeAny, so two teachers mean two buffers and two writeAny calls.
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        TypenameWrapperAdapter7.toJson(buffer, customScalarAdapters, item)
        buffer.endObject()
        val root = buffer.root()
        writer.writeAny(root!!)
      } else {
        writer.beginObject()
        TypenameWrapperAdapter7.toJson(writer, customScalarAdapters, item)
        writer.endObject()
      }
    }

    writer.endArray()
    writer.name("program")
    // program follows the same rule as the list elements: a MapJsonWriter gets the object
    // directly, and any other writer gets it through a map buffer.
    if (writer !is MapJsonWriter) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      ProgramAdapter2.toJson(buffer, customScalarAdapters, value.program)
      buffer.endObject()
      val root = buffer.root()
      writer.writeAny(root!!)
    } else {
      writer.beginObject()
      ProgramAdapter2.toJson(writer, customScalarAdapters, value.program)
      writer.endObject()
    }
    writer.name("liveStreamings")
    writer.beginArray()

    // liveStreamings elements go through PreviewStreamAdapter with the same buffering choice for
    // each item.
    for (item in value.liveStreamings) {
      if (writer !is MapJsonWriter) {
        val buffer = MapJsonWriter()
        buffer.beginObject()
        PreviewStreamAdapter.toJson(buffer, customScalarAdapters, item)
        buffer.endObject()
        val root = buffer.root()
        writer.writeAny(root!!)
      } else {
        writer.beginObject()
        PreviewStreamAdapter.toJson(writer, customScalarAdapters, item)
        writer.endObject()
      }
    }

    writer.endArray()

    EpisodeFieldsAdapter.RESPONSE_NAMES
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }
}
