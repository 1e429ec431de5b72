/*
 * Reads and writes one free archive episode edge of TopPageQuery. The edge adapter reads an
 * optional node, which Node4Adapter fills in two passes over one buffered object. First it
 * collects __typename, teachers, program and liveStreamings by name. Then it rewinds so
 * EpisodeFieldsAdapter can read the same object again as the episodeFields fragment. Each live
 * streaming goes through LiveStreaming1Adapter in the same two passes, with
 * LiveStreamingFieldsAdapter reading its fragment. Writing mirrors this: named fields first, then
 * the fragment adapter adds its own fields to the same object.
 */
package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.LiveStreamingFields
import app.fragments.LiveStreamingFieldsAdapter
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
 * One edge of TopPageQuery's free archive episodes.
 */
object EdgesFragment_ResponseAdapter : Adapter<TopPageQuery.Edge4> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge4 {
    var node: TopPageQuery.Node4? = null
    // Loops over the edge's names, and any selectName result other than 0 ends it. For example,
    // with {"node": null} index 0 reads null and the next call breaks, so the edge holds a null
    // node; a missing key gives the same result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object, which lets Node4Adapter rewind it; nullable() turns a
        // JSON null node into a Kotlin null.
        0 -> node = Node4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopPageQuery.Edge4(node = node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge4) {
    writer.name("node")
    Node4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  object Node4Adapter : Adapter<TopPageQuery.Node4> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program", "liveStreamings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Node4 {
      var __typename: String? = null
      var teachers: List<TopPageQuery.Teacher3>? = null
      var program: TopPageQuery.Program3? = null
      var liveStreamings: List<TopPageQuery.LiveStreaming1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TypenameBodyAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> program = TypenameValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
          3 -> liveStreamings = LiveStreaming1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the node object, so without this rewind
      // EpisodeFieldsAdapter would start at its end and find no fields; it works because the node
      // was read with obj(true).
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // Each !! throws NullPointerException when the response lacked that field, so all four
      // selections are required even though the node itself may be null.
      return TopPageQuery.Node4(__typename = __typename!!, teachers = teachers!!, program = program!!, liveStreamings = liveStreamings!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Node4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TypenameBodyAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      TypenameValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      writer.name("liveStreamings")
      LiveStreaming1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.liveStreamings)
      // No name is written first: the fragment adapter adds its fields to the open node object,
      // the same object fromJson read them from.
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object LiveStreaming1Adapter : Adapter<TopPageQuery.LiveStreaming1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.LiveStreaming1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass read as the node; the liveStreamings list was read with obj(true), which
      // buffers each item so this rewind returns to its start.
      reader.rewind()
      val liveStreamingFields = LiveStreamingFieldsAdapter.fromJson(reader, customScalarAdapters)
      return TopPageQuery.LiveStreaming1(__typename = __typename!!, liveStreamingFields = liveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.LiveStreaming1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
    }
  }
  }
}

