package app.graphql.adapter

import app.fragments.ArchiveAdapter
import app.fragments.CategoryFields
import app.fragments.CategoryFieldsAdapter
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.RecipeFields
import app.fragments.RecipeFieldsAdapter
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.SpecialVideoFieldsAdapter
import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.CategoryQuery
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
 * The Category fields of CategoryQuery's node, read again from the start of the buffered node object.
 */
object OnCategoryAdapter : Adapter<CategoryQuery.OnCategory> {
  val RESPONSE_NAMES = listOf("__typename", "convertingArchiveEpisodes", "freeArchiveEpisodes", "goldArchiveEpisodes", "specialVideos", "specialShopProducts", "scheduledEpisodes", "planningEpisodes", "endedArchivePrograms", "liveCafeLotteries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.OnCategory {
    var __typename: String? = null
    var convertingArchiveEpisodes: CategoryQuery.ConvertingArchiveEpisodes? = null
    var freeArchiveEpisodes: CategoryQuery.FreeArchiveEpisodes? = null
    var goldArchiveEpisodes: CategoryQuery.GoldArchiveEpisodes? = null
    var specialVideos: CategoryQuery.SpecialVideos? = null
    var specialShopProducts: CategoryQuery.SpecialShopProducts? = null
    var scheduledEpisodes: CategoryQuery.ScheduledEpisodes? = null
    var planningEpisodes: CategoryQuery.PlanningEpisodes? = null
    var endedArchivePrograms: CategoryQuery.EndedArchivePrograms? = null
    var liveCafeLotteries: CategoryQuery.LiveCafeLotteries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> convertingArchiveEpisodes = ConvertingArchiveEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> freeArchiveEpisodes = FreeArchiveEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> goldArchiveEpisodes = GoldArchiveEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        4 -> specialVideos = SpecialVideosAdapter.obj().fromJson(reader, customScalarAdapters)
        5 -> specialShopProducts = SpecialShopProductsAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> scheduledEpisodes = ScheduledEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        7 -> planningEpisodes = PlanningEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
        8 -> endedArchivePrograms = EndedArchiveProgramsAdapter.obj().fromJson(reader, customScalarAdapters)
        9 -> liveCafeLotteries = LiveCafeLotteriesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val categoryFields = CategoryFieldsAdapter.fromJson(reader, customScalarAdapters)
    return CategoryQuery.OnCategory(__typename = __typename!!, convertingArchiveEpisodes = convertingArchiveEpisodes!!, freeArchiveEpisodes = freeArchiveEpisodes!!, goldArchiveEpisodes = goldArchiveEpisodes!!, specialVideos = specialVideos!!, specialShopProducts = specialShopProducts!!, scheduledEpisodes = scheduledEpisodes!!, planningEpisodes = planningEpisodes!!, endedArchivePrograms = endedArchivePrograms!!, liveCafeLotteries = liveCafeLotteries!!, categoryFields = categoryFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.OnCategory) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("convertingArchiveEpisodes")
    ConvertingArchiveEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.convertingArchiveEpisodes)
    writer.name("freeArchiveEpisodes")
    FreeArchiveEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.freeArchiveEpisodes)
    writer.name("goldArchiveEpisodes")
    GoldArchiveEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.goldArchiveEpisodes)
    writer.name("specialVideos")
    SpecialVideosAdapter.obj().toJson(writer, customScalarAdapters, value.specialVideos)
    writer.name("specialShopProducts")
    SpecialShopProductsAdapter.obj().toJson(writer, customScalarAdapters, value.specialShopProducts)
    writer.name("scheduledEpisodes")
    ScheduledEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.scheduledEpisodes)
    writer.name("planningEpisodes")
    PlanningEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.planningEpisodes)
    writer.name("endedArchivePrograms")
    EndedArchiveProgramsAdapter.obj().toJson(writer, customScalarAdapters, value.endedArchivePrograms)
    writer.name("liveCafeLotteries")
    LiveCafeLotteriesAdapter.obj().toJson(writer, customScalarAdapters, value.liveCafeLotteries)
    CategoryFieldsAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
  }

  object ConvertingArchiveEpisodesAdapter : Adapter<CategoryQuery.ConvertingArchiveEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ConvertingArchiveEpisodes {
      var edges: List<CategoryQuery.ConvertingArchiveEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = NodeFieldAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.ConvertingArchiveEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ConvertingArchiveEpisodes) {
      writer.name("edges")
      NodeFieldAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object FreeArchiveEpisodesAdapter : Adapter<CategoryQuery.FreeArchiveEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.FreeArchiveEpisodes {
      var edges: List<CategoryQuery.FreeArchiveEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = FreeArchiveEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.FreeArchiveEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.FreeArchiveEpisodes) {
      writer.name("edges")
      FreeArchiveEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object FreeArchiveEdgeAdapter : Adapter<CategoryQuery.FreeArchiveEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.FreeArchiveEdge {
      var node: CategoryQuery.FreeArchiveEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = TeachersProgramStreamingsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.FreeArchiveEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.FreeArchiveEdge) {
      writer.name("node")
      TeachersProgramStreamingsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
  }

  object GoldArchiveEpisodesAdapter : Adapter<CategoryQuery.GoldArchiveEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.GoldArchiveEpisodes {
      var edges: List<CategoryQuery.GoldArchiveEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = GoldArchiveEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.GoldArchiveEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.GoldArchiveEpisodes) {
      writer.name("edges")
      GoldArchiveEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object GoldArchiveEdgeAdapter : Adapter<CategoryQuery.GoldArchiveEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.GoldArchiveEdge {
      var node: CategoryQuery.GoldArchiveEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = ProgramTeachersAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.GoldArchiveEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.GoldArchiveEdge) {
      writer.name("node")
      ProgramTeachersAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
  }

  object SpecialVideosAdapter : Adapter<CategoryQuery.SpecialVideos> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialVideos {
      var edges: List<CategoryQuery.SpecialVideoEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = SpecialVideoEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.SpecialVideos(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialVideos) {
      writer.name("edges")
      SpecialVideoEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object SpecialVideoEdgeAdapter : Adapter<CategoryQuery.SpecialVideoEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialVideoEdge {
      var node: CategoryQuery.SpecialVideo2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = SpecialVideo2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.SpecialVideoEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialVideoEdge) {
      writer.name("node")
      SpecialVideo2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object SpecialVideo2Adapter : Adapter<CategoryQuery.SpecialVideo2> {
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialVideo2 {
      var __typename: String? = null
      var episode: CategoryQuery.Episode2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> episode = Episode2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialVideoFields = SpecialVideoFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.SpecialVideo2(__typename = __typename!!, episode = episode!!, specialVideoFields = specialVideoFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialVideo2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      Episode2Adapter.obj(true).toJson(writer, customScalarAdapters, value.episode)
      SpecialVideoFieldsAdapter.toJson(writer, customScalarAdapters, value.specialVideoFields)
    }

  object Episode2Adapter : Adapter<CategoryQuery.Episode2> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Episode2 {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherBrief>? = null
      var program: CategoryQuery.ProgramInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TeacherBriefAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> program = CatalogEntryAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.Episode2(__typename = __typename!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.Episode2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TeacherBriefAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      CatalogEntryAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object TeacherBriefAdapter : Adapter<CategoryQuery.TeacherBrief> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherBrief {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherBrief(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherBrief) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }
  }

  object SpecialShopProductsAdapter : Adapter<CategoryQuery.SpecialShopProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProducts {
      var edges: List<CategoryQuery.SpecialShopProductEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = SpecialShopProductEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.SpecialShopProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialShopProducts) {
      writer.name("edges")
      SpecialShopProductEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object SpecialShopProductEdgeAdapter : Adapter<CategoryQuery.SpecialShopProductEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProductEdge {
      var node: CategoryQuery.SpecialShopProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = SpecialShopProductAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.SpecialShopProductEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialShopProductEdge) {
      writer.name("node")
      SpecialShopProductAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object SpecialShopProductAdapter : Adapter<CategoryQuery.SpecialShopProduct> {
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProduct {
      var __typename: String? = null
      var episode: CategoryQuery.ShopEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> episode = ShopEpisodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.SpecialShopProduct(__typename = __typename!!, episode = episode, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialShopProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      ShopEpisodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }

  object ShopEpisodeAdapter : Adapter<CategoryQuery.ShopEpisode> {
    val RESPONSE_NAMES = listOf("__typename", "teachers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ShopEpisode {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherCard>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TeacherCardAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.ShopEpisode(__typename = __typename!!, teachers = teachers!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ShopEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TeacherCardAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object TeacherCardAdapter : Adapter<CategoryQuery.TeacherCard> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherCard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherCard(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherCard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }
  }

  object ScheduledEpisodesAdapter : Adapter<CategoryQuery.ScheduledEpisodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEpisodes {
      var edges: List<CategoryQuery.ScheduledEdge>? = null
      var pageInfo: CategoryQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = ScheduledEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = HasNextPageAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.ScheduledEpisodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ScheduledEpisodes) {
      writer.name("edges")
      ScheduledEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      HasNextPageAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object ScheduledEdgeAdapter : Adapter<CategoryQuery.ScheduledEdge> {
    val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEdge {
      var cursor: String? = null
      var node: CategoryQuery.ScheduledEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = ScheduledEpisodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.ScheduledEdge(cursor = cursor!!, node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ScheduledEdge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ScheduledEpisodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object ScheduledEpisodeAdapter : Adapter<CategoryQuery.ScheduledEpisode> {
    val RESPONSE_NAMES = listOf("__typename", "guests", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEpisode {
      var __typename: String? = null
      var guests: List<CategoryQuery.Guest>? = null
      var teachers: List<CategoryQuery.TeacherInfo>? = null
      var program: CategoryQuery.ProgramBrief? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = GuestAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> teachers = TeacherInfoAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> program = PolymorphicPairAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.ScheduledEpisode(__typename = __typename!!, guests = guests!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ScheduledEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      GuestAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("teachers")
      TeacherInfoAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      PolymorphicPairAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object GuestAdapter : Adapter<CategoryQuery.Guest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Guest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.Guest(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.Guest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

  object TeacherInfoAdapter : Adapter<CategoryQuery.TeacherInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherInfo(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }

  object PlanningEpisodesAdapter : Adapter<CategoryQuery.PlanningEpisodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEpisodes {
      var edges: List<CategoryQuery.PlanningEdge>? = null
      var pageInfo: CategoryQuery.PageInfoShort? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = PlanningEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter6.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.PlanningEpisodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PlanningEpisodes) {
      writer.name("edges")
      PlanningEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter6.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object PlanningEdgeAdapter : Adapter<CategoryQuery.PlanningEdge> {
    val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEdge {
      var cursor: String? = null
      var node: CategoryQuery.PlanningEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = PlanningEpisodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.PlanningEdge(cursor = cursor!!, node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PlanningEdge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      PlanningEpisodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object PlanningEpisodeAdapter : Adapter<CategoryQuery.PlanningEpisode> {
    val RESPONSE_NAMES = listOf("__typename", "planningText", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEpisode {
      var __typename: String? = null
      var planningText: String? = null
      var teachers: List<CategoryQuery.TeacherRef>? = null
      var program: CategoryQuery.ProgramWithTeachers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> planningText = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> teachers = TeacherRefAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> program = ProgramWithTeachersAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.PlanningEpisode(__typename = __typename!!, planningText = planningText, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PlanningEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("planningText")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.planningText)
      writer.name("teachers")
      TeacherRefAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      ProgramWithTeachersAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object TeacherRefAdapter : Adapter<CategoryQuery.TeacherRef> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherRef {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherRef(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherRef) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object ProgramWithTeachersAdapter : Adapter<CategoryQuery.ProgramWithTeachers> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "latestRecipes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramWithTeachers {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherItem>? = null
      var latestRecipes: List<CategoryQuery.LatestRecipe>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TeacherItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> latestRecipes = LatestRecipeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.ProgramWithTeachers(__typename = __typename!!, teachers = teachers!!, latestRecipes = latestRecipes!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ProgramWithTeachers) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TeacherItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("latestRecipes")
      LatestRecipeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.latestRecipes)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }

  object TeacherItemAdapter : Adapter<CategoryQuery.TeacherItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherItem(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object LatestRecipeAdapter : Adapter<CategoryQuery.LatestRecipe> {
    val RESPONSE_NAMES = listOf("__typename", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LatestRecipe {
      var __typename: String? = null
      var imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val recipeFields = RecipeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.LatestRecipe(__typename = __typename!!, imageUrl = imageUrl!!, recipeFields = recipeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LatestRecipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
    }
  }
  }
  }
  }
  }

  object EndedArchiveProgramsAdapter : Adapter<CategoryQuery.EndedArchivePrograms> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.EndedArchivePrograms {
      var edges: List<CategoryQuery.EndedArchiveEdge>? = null
      var pageInfo: CategoryQuery.PageInfoWithCursor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = EndedArchiveEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoWithCursorAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.EndedArchivePrograms(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.EndedArchivePrograms) {
      writer.name("edges")
      EndedArchiveEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoWithCursorAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object EndedArchiveEdgeAdapter : Adapter<CategoryQuery.EndedArchiveEdge> {
    val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.EndedArchiveEdge {
      var cursor: String? = null
      var node: CategoryQuery.ProgramWithRecipes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = ProgramWithRecipesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.EndedArchiveEdge(cursor = cursor!!, node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.EndedArchiveEdge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ProgramWithRecipesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object ProgramWithRecipesAdapter : Adapter<CategoryQuery.ProgramWithRecipes> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "latestRecipes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramWithRecipes {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherLink>? = null
      var latestRecipes: List<CategoryQuery.LatestRecipeSummary>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TeacherLinkAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> latestRecipes = LatestRecipeSummaryAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.ProgramWithRecipes(__typename = __typename!!, teachers = teachers!!, latestRecipes = latestRecipes!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ProgramWithRecipes) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TeacherLinkAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("latestRecipes")
      LatestRecipeSummaryAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.latestRecipes)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }

  object TeacherLinkAdapter : Adapter<CategoryQuery.TeacherLink> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherLink(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

  object LatestRecipeSummaryAdapter : Adapter<CategoryQuery.LatestRecipeSummary> {
    val RESPONSE_NAMES = listOf("__typename", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LatestRecipeSummary {
      var __typename: String? = null
      var imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val recipeFields = RecipeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.LatestRecipeSummary(__typename = __typename!!, imageUrl = imageUrl!!, recipeFields = recipeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LatestRecipeSummary) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
    }
  }
  }
  }

  object PageInfoWithCursorAdapter : Adapter<CategoryQuery.PageInfoWithCursor> {
    val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PageInfoWithCursor {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.PageInfoWithCursor(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.PageInfoWithCursor) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
  }

  object LiveCafeLotteriesAdapter : Adapter<CategoryQuery.LiveCafeLotteries> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeLotteries {
      var edges: List<CategoryQuery.LiveCafeEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = LiveCafeEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.LiveCafeLotteries(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LiveCafeLotteries) {
      writer.name("edges")
      LiveCafeEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object LiveCafeEdgeAdapter : Adapter<CategoryQuery.LiveCafeEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeEdge {
      var node: CategoryQuery.LiveCafeLottery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = LiveCafeLotteryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.LiveCafeEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LiveCafeEdge) {
      writer.name("node")
      LiveCafeLotteryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object LiveCafeLotteryAdapter : Adapter<CategoryQuery.LiveCafeLottery> {
    val RESPONSE_NAMES = listOf("id", "url", "viewerHasEntry", "startsAt", "endsAt", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeLottery {
      var id: String? = null
      var url: String? = null
      var viewerHasEntry: Boolean? = null
      var startsAt: OffsetDateTime? = null
      var endsAt: OffsetDateTime? = null
      var episode: CategoryQuery.EpisodeSummary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> viewerHasEntry = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> startsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
          4 -> endsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
          5 -> episode = EpisodeSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.LiveCafeLottery(id = id!!, url = url!!, viewerHasEntry = viewerHasEntry!!, startsAt = startsAt!!, endsAt = endsAt!!, episode = episode!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LiveCafeLottery) {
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
      EpisodeSummaryAdapter.obj(true).toJson(writer, customScalarAdapters, value.episode)
    }

  object EpisodeSummaryAdapter : Adapter<CategoryQuery.EpisodeSummary> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.EpisodeSummary {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherEntry>? = null
      var program: CategoryQuery.ProgramCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = TeacherEntryAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> program = FeaturedItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.EpisodeSummary(__typename = __typename!!, teachers = teachers!!, program = program!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.EpisodeSummary) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      TeacherEntryAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      FeaturedItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object TeacherEntryAdapter : Adapter<CategoryQuery.TeacherEntry> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.TeacherEntry {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherEntry(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }
  }
}

