/*
 * Reads and writes CategoryQuery's category node and the objects nested under it. These include
 * gold archive and special video edges, shop products, planning episodes, recipes, ended archive
 * programs with their teachers, and live cafe lottery edges. OnCategoryAdapter hands reading and
 * writing to DortaZaAdapter. Apart from LiveCafeLotteriesAdapter, which reads an optional list of
 * edges, the other adapters follow one of two patterns. An edge reads an optional node by name,
 * buffered with obj(true) except for the live cafe edges. A node or teacher reads its named
 * fields, rewinds, and lets a fragment adapter read the same object again; writing emits named
 * fields, then the fragment's fields.
 */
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

/** The selections of a category (DortaZaAdapter reads and writes them). */
object OnCategoryAdapter : Adapter<CategoryQuery.OnCategory> {
  /**
   * Both directions delegate entirely, so changes to the category selections belong in
   * DortaZaAdapter's readEpisodes and writeEpisodes rather than here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.OnCategory =
    DortaZaAdapter.readEpisodes(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.OnCategory) =
    DortaZaAdapter.writeEpisodes(writer, customScalarAdapters, value)
}

/** An edge of the gold archive episodes (EdgesAdapter3). */
object GoldArchiveEdgeAdapter : Adapter<CategoryQuery.GoldArchiveEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.GoldArchiveEdge {
      var node: CategoryQuery.GoldArchiveEpisode? = null
      // Reads names until selectName returns something other than 0. For example, {"node": null}
      // reads null at index 0 and the next call breaks, so the edge holds a null node; a missing
      // key gives the same result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which lets ProgramTeachersAdapter2 rewind over it;
          // nullable() maps JSON null to a null node.
          0 -> node = ProgramTeachersAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.GoldArchiveEdge(node = node)
    }

    /**
     * The node key is always written; when node is null, nullable() writes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.GoldArchiveEdge) {
      writer.name("node")
      ProgramTeachersAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

/** An edge of the special videos (EdgesAdapter11). */
object SpecialVideoEdgeAdapter : Adapter<CategoryQuery.SpecialVideoEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialVideoEdge {
      var node: CategoryQuery.SpecialVideo2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as the gold archive edge: EpisodeFieldAdapter reads the buffered, nullable
          // node, and a missing or null node gives an edge with no node.
          0 -> node = EpisodeFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.SpecialVideoEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialVideoEdge) {
      writer.name("node")
      EpisodeFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

/** A teacher of a special video's episode (ProgramSummaryAdapter). */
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
      // Rewinding restarts the teacher object the loop consumed, so TeacherFieldsAdapter reads the
      // teacherFields fragment from the first key; the reader must support rewind.
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherBrief(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherBrief) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same teacher object after __typename, with no key
      // of its own.
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

/** A special shop product of the category (NodeOnlyAdapter). */
object ArchiveEpisodeAdapter : Adapter<CategoryQuery.SpecialShopProduct> {
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProduct {
      var __typename: String? = null
      var episode: CategoryQuery.ShopEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // episode is optional: JSON null or a missing key leaves it null, unlike __typename,
          // whose !! below throws when absent. obj(true) buffers the episode for TeachersAdapter.
          1 -> episode = TeachersAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the named fields, ArchiveAdapter reads the whole product object again from its start
      // for specialShopProductFields, so keys already read above are passed over a second time.
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.SpecialShopProduct(__typename = __typename!!, episode = episode, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.SpecialShopProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      TeachersAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
      // The fragment's fields follow episode inside the same product object, with no key of their
      // own.
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
  }

/** A teacher of a shop product's episode (TeachersAdapter). */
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
      // Same two-pass read as TeacherBriefAdapter: rewind, then TeacherFieldsAdapter reads the
      // fragment from the teacher object.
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

/** A planning episode of the category (CursorEdgeAdapter). */
object PlanningAdapter : Adapter<CategoryQuery.PlanningEpisode> {
    val RESPONSE_NAMES = listOf("__typename", "planningText", "teachers", "program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PlanningEpisode {
      var __typename: String? = null
      var planningText: String? = null
      var teachers: List<CategoryQuery.TeacherRef>? = null
      var program: CategoryQuery.ProgramWithTeachers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // planningText may be JSON null; the other three named fields are required and checked
          // with !! when the episode is built.
          1 -> planningText = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each teacher in the array is buffered by obj(true), and so is the program object,
          // which lets ItemAdapter and RecipeTeachersAdapter rewind for their own fields.
          2 -> teachers = ItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> program = RecipeTeachersAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The episodeFields fragment is read from the same episode object after rewinding. If the
      // response lacked teachers or program, the !! checks below throw NullPointerException.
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
      ItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("program")
      RecipeTeachersAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
      // EpisodeFieldsAdapter writes into the episode object after program, in the same order
      // fromJson read them.
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
  }

/** A latest recipe of a planning episode's program (RecipeTeachersAdapter). */
object LatestRecipeAdapter : Adapter<CategoryQuery.LatestRecipe> {
    val RESPONSE_NAMES = listOf("__typename", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LatestRecipe {
      var __typename: String? = null
      var imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageUrl is read here as a required string, even though the recipeFields fragment
          // rereads the same object after the rewind.
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val recipeFields = RecipeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename or imageUrl makes its !! throw NullPointerException.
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

/** An edge of the ended archive programs (PageEdgesAdapter). */
object CursorNodeAdapter : Adapter<CategoryQuery.EndedArchiveEdge> {
    val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.EndedArchiveEdge {
      var cursor: String? = null
      var node: CategoryQuery.ProgramWithRecipes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor is required and its !! below throws when it is missing, while node may be
          // absent or null.
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered, so ProgramWithRecipesAdapter can rewind it for
          // ProgramFieldsAdapter.
          1 -> node = ProgramWithRecipesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.EndedArchiveEdge(cursor = cursor!!, node = node)
    }

    /**
     * cursor is written first, then node, which becomes JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.EndedArchiveEdge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ProgramWithRecipesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

/** An ended archive program with its latest recipes (CursorNodeAdapter). */
object ProgramWithRecipesAdapter : Adapter<CategoryQuery.ProgramWithRecipes> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "latestRecipes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramWithRecipes {
      var __typename: String? = null
      var teachers: List<CategoryQuery.TeacherLink>? = null
      var latestRecipes: List<CategoryQuery.LatestRecipeSummary>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // teachers and latestRecipes are arrays of buffered objects: TeacherLinkAdapter handles
          // each teacher and ImageAdapter each latest recipe. Neither array may be null.
          1 -> teachers = TeacherLinkAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> latestRecipes = ImageAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding the program object lets ProgramFieldsAdapter read programFields after the named
      // fields; the !! checks then require all three named fields.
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
      ImageAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.latestRecipes)
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
  }

/** A teacher of an ended archive program. */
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
      // Same rewind pattern as the other teacher adapters here: TeacherFieldsAdapter rereads the
      // object the name loop consumed.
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

/** The live cafe lotteries of the category (DortaZaAdapter). */
object LiveCafeLotteriesAdapter : Adapter<CategoryQuery.LiveCafeLotteries> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeLotteries {
      var edges: List<CategoryQuery.LiveCafeEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each edge without buffering. nullable() allows a null edges array, which
          // leaves edges null, but each item inside the array must be an object.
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
  }

/** An edge of the live cafe lotteries (StreamingAdapter reads the node). */
object LiveCafeEdgeAdapter : Adapter<CategoryQuery.LiveCafeEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeEdge {
      var node: CategoryQuery.LiveCafeLottery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The node is read unbuffered with obj(), unlike the other edges in this file that use
          // obj(true). nullable() maps a JSON null to a null node.
          0 -> node = StreamingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryQuery.LiveCafeEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LiveCafeEdge) {
      writer.name("node")
      StreamingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

/** A teacher of a live cafe lottery's episode (ProgramWithTeachersAdapter). */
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
      // After this rewind, TeacherFieldsAdapter reads the teacherFields fragment from the start of
      // the teacher object.
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CategoryQuery.TeacherEntry(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.TeacherEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same teacher object.
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
