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
 * Data of FavoriteEpisodeListQuery: on-air and scheduled favorites (when included), the paged ended favorites and the viewer.
 */
object FavoriteEpisodeListDataAdapter : Adapter<FavoriteEpisodeListQuery.Data> {
  val RESPONSE_NAMES = listOf("onAirEpisodes", "scheduledEpisodes", "endedEpisodes", "viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Data {
    var onAirEpisodes: FavoriteEpisodeListQuery.OnAirEpisodes? = null
    var scheduledEpisodes: FavoriteEpisodeListQuery.ScheduledEpisodes? = null
    var endedEpisodes: FavoriteEpisodeListQuery.EndedEpisodes? = null
    var viewer: FavoriteEpisodeListQuery.Viewer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> onAirEpisodes = OnAirEpisodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> scheduledEpisodes = FavoriteScheduledEpisodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> endedEpisodes = EndedEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> viewer = FavoriteViewerAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FavoriteEpisodeListQuery.Data(onAirEpisodes = onAirEpisodes, scheduledEpisodes = scheduledEpisodes, endedEpisodes = endedEpisodes!!, viewer = viewer!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Data) {
    writer.name("onAirEpisodes")
    OnAirEpisodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onAirEpisodes)
    writer.name("scheduledEpisodes")
    FavoriteScheduledEpisodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.scheduledEpisodes)
    writer.name("endedEpisodes")
    EndedEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.endedEpisodes)
    writer.name("viewer")
    FavoriteViewerAdapter.obj(true).toJson(writer, customScalarAdapters, value.viewer)
  }

  object OnAirEpisodesAdapter : Adapter<FavoriteEpisodeListQuery.OnAirEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.OnAirEpisodes {
      var edges: List<FavoriteEpisodeListQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.OnAirEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.OnAirEpisodes) {
      writer.name("edges")
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object EdgeAdapter : Adapter<FavoriteEpisodeListQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Edge {
      var node: FavoriteEpisodeListQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Edge) {
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object NodeAdapter : Adapter<FavoriteEpisodeListQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "hasSpecialTime", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Node {
      var __typename: String? = null
      var hasSpecialTime: Boolean? = null
      var guests: List<FavoriteEpisodeListQuery.Guest>? = null
      var teachers: List<FavoriteEpisodeListQuery.Teacher>? = null
      var program: FavoriteEpisodeListQuery.Program? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> guests = GuestAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> teachers = TeacherAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> program = ProgramAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Node(__typename = __typename!!, hasSpecialTime = hasSpecialTime!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hasSpecialTime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)
      writer.name("guests")
      GuestAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      TeacherAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      ProgramAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object GuestAdapter : Adapter<FavoriteEpisodeListQuery.Guest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Guest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Guest(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Guest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  object TeacherAdapter : Adapter<FavoriteEpisodeListQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Teacher {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Teacher(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Teacher) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object ProgramAdapter : Adapter<FavoriteEpisodeListQuery.Program> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Program {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Program(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Program) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
  }
  }
  }

  object EndedEpisodesAdapter : Adapter<FavoriteEpisodeListQuery.EndedEpisodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.EndedEpisodes {
      var edges: List<FavoriteEpisodeListQuery.Edge2>? = null
      var pageInfo: FavoriteEpisodeListQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge2Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.EndedEpisodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.EndedEpisodes) {
      writer.name("edges")
      Edge2Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object Edge2Adapter : Adapter<FavoriteEpisodeListQuery.Edge2> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Edge2 {
      var node: FavoriteEpisodeListQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.Edge2(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Edge2) {
      writer.name("node")
      Node2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node2Adapter : Adapter<FavoriteEpisodeListQuery.Node2> {
    val RESPONSE_NAMES = listOf("__typename", "hasArchive", "hasSpecialTime", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Node2 {
      var __typename: String? = null
      var hasArchive: Boolean? = null
      var hasSpecialTime: Boolean? = null
      var guests: List<FavoriteEpisodeListQuery.Guest2>? = null
      var teachers: List<FavoriteEpisodeListQuery.Teacher2>? = null
      var program: FavoriteEpisodeListQuery.Program2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> guests = Guest2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> teachers = Teacher2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> program = Program2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Node2(__typename = __typename!!, hasArchive = hasArchive!!, hasSpecialTime = hasSpecialTime!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("hasArchive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchive)
      writer.name("hasSpecialTime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)
      writer.name("guests")
      Guest2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      Teacher2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      Program2Adapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest2Adapter : Adapter<FavoriteEpisodeListQuery.Guest2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Guest2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Guest2(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Guest2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  object Teacher2Adapter : Adapter<FavoriteEpisodeListQuery.Teacher2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Teacher2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Teacher2(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Teacher2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object Program2Adapter : Adapter<FavoriteEpisodeListQuery.Program2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Program2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return FavoriteEpisodeListQuery.Program2(__typename = __typename!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Program2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }
  }
  }

  object PageInfoAdapter : Adapter<FavoriteEpisodeListQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteEpisodeListQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
  }
}

