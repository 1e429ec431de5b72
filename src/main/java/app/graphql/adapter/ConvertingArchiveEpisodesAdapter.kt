/*
 * Parses the connection of top-page episodes whose archives are converting: edges, nodes and each
 * node's program. Each edge opens its node with a buffered reader; the node adapter reads
 * __typename, teachers and program in one pass, then rewinds and lets EpisodeFieldsAdapter read
 * the whole node again, and the nested program adapter does the same with ProgramFieldsAdapter.
 * Writing mirrors this, putting fragment fields flat after the named ones.
 */
package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The episodes of TopPageQuery whose archives are being converted.
 */
object ConvertingArchiveEpisodesAdapter : Adapter<TopPageQuery.ConvertingArchiveEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.ConvertingArchiveEpisodes {
    var edges: List<TopPageQuery.Edge3>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // edges may be null; each edge present is a non-null object.
        0 -> edges = Edge3Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopPageQuery.ConvertingArchiveEpisodes(edges = edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.ConvertingArchiveEpisodes) {
    writer.name("edges")
    Edge3Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }

  object Edge3Adapter : Adapter<TopPageQuery.Edge3> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge3 {
      var node: TopPageQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node so Node3Adapter can rewind inside it; the node may be null.
          0 -> node = Node3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopPageQuery.Edge3(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge3) {
      writer.name("node")
      Node3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node3Adapter : Adapter<TopPageQuery.Node3> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Node3 {
      var __typename: String? = null
      var teachers: List<TopPageQuery.Teacher2>? = null
      var program: TopPageQuery.Program2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // teachers is a non-null list of buffered objects handed to TypenameNodeAdapter3; unlike
          // edges it has no nullable wrapper.
          1 -> teachers = TypenameNodeAdapter3.obj(true).list().fromJson(reader, customScalarAdapters)
          // program is opened with a buffered reader as well, so Program2Adapter can rewind inside
          // it.
          2 -> program = Program2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the node's first name; EpisodeFieldsAdapter then reads the node's fields from the
      // start, including any that come after program.
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename, teachers and program are all required: if any is missing, its !! throws
      // NullPointerException, so a node without a program cannot be read.
      return TopPageQuery.Node3(__typename = __typename!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TypenameNodeAdapter3.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      Program2Adapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      // Episode fields follow program in the same node object, with no key of their own.
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Program2Adapter : Adapter<TopPageQuery.Program2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Program2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Within the program object the same two passes happen: __typename first, then a rewind and
      // ProgramFieldsAdapter over all of it.
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required for the program as well.
      return TopPageQuery.Program2(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Program2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
  }
  }
}

