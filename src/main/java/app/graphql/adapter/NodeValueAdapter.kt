package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery
import app.model.OffsetDateTimeTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

/**
 * One edge of TopPageQuery's live cafe lotteries.
 */
object NodeValueAdapter : Adapter<TopPageQuery.Edge5> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge5 {
    var node: TopPageQuery.Node5? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = Node5Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopPageQuery.Edge5(node = node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge5) {
    writer.name("node")
    Node5Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  object Node5Adapter : Adapter<TopPageQuery.Node5> {
    val RESPONSE_NAMES = listOf("id", "url", "viewerHasEntry", "startsAt", "endsAt", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Node5 {
      var id: String? = null
      var url: String? = null
      var viewerHasEntry: Boolean? = null
      var startsAt: OffsetDateTime? = null
      var endsAt: OffsetDateTime? = null
      var episode: TopPageQuery.Episode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> viewerHasEntry = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> startsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
          4 -> endsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
          5 -> episode = EpisodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopPageQuery.Node5(id = id!!, url = url!!, viewerHasEntry = viewerHasEntry!!, startsAt = startsAt!!, endsAt = endsAt!!, episode = episode!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Node5) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("viewerHasEntry")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasEntry)
      writer.name("startsAt")
      customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("episode")
      EpisodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.episode)
    }

  object EpisodeAdapter : Adapter<TopPageQuery.Episode> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Episode {
      var __typename: String? = null
      var teachers: List<TopPageQuery.Teacher4>? = null
      var program: TopPageQuery.Program4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TypenameFragmentAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> program = TypenameWrapperAdapter5.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return TopPageQuery.Episode(__typename = __typename!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Episode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TypenameFragmentAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      TypenameWrapperAdapter5.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
  }
  }
}

