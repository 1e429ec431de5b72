package app.graphql.adapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The scheduled favorite episodes of FavoriteEpisodeListQuery (present only when included).
 */
object FavoriteScheduledEpisodesAdapter : Adapter<FavoriteEpisodeListQuery.ScheduledEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.ScheduledEpisodes {
    var edges: List<FavoriteEpisodeListQuery.Edge1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = Edge1Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FavoriteEpisodeListQuery.ScheduledEpisodes(edges = edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.ScheduledEpisodes) {
    writer.name("edges")
    Edge1Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }

  object Edge1Adapter : Adapter<FavoriteEpisodeListQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Edge1 {
      var node: FavoriteEpisodeListQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.Edge1(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Edge1) {
      writer.name("node")
      Node1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node1Adapter : Adapter<FavoriteEpisodeListQuery.Node1> {
    val RESPONSE_NAMES = listOf("__typename", "hasSpecialTime", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Node1 {
      var __typename: String? = null
      var hasSpecialTime: Boolean? = null
      var guests: List<FavoriteEpisodeListQuery.Guest1>? = null
      var teachers: List<FavoriteEpisodeListQuery.Teacher1>? = null
      var program: FavoriteEpisodeListQuery.Program1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> guests = Guest1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> teachers = Teacher1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> program = Program1Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Node1(__typename = __typename!!, hasSpecialTime = hasSpecialTime!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hasSpecialTime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)
      writer.name("guests")
      Guest1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      Teacher1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      Program1Adapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest1Adapter : Adapter<FavoriteEpisodeListQuery.Guest1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Guest1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Guest1(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Guest1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  object Teacher1Adapter : Adapter<FavoriteEpisodeListQuery.Teacher1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Teacher1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Teacher1(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Teacher1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object Program1Adapter : Adapter<FavoriteEpisodeListQuery.Program1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Program1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Program1(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Program1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
  }
  }
}

