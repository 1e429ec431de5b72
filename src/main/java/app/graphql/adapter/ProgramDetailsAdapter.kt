/*
 * Converts EpisodeDetailQuery data between JSON and model objects. This covers the Episode branch
 * of the node with its guests, streamings, recipes (and their ingredients, steps and shop
 * products) and special videos, plus standalone adapters for Guest1 and PageInfo. Each fromJson
 * reads known keys with selectName into nullable locals, then enforces required values with !!
 * when it builds the model. Most adapters then rewind and pass the same object to a fragment
 * adapter, so list elements are read through obj(true), which buffers each element. toJson writes
 * named fields, then the fragment's fields, into one object.
 */
package app.graphql.adapter

import app.fragments.ArchiveAdapter
import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.IngredientFields
import app.fragments.IngredientFieldsAdapter
import app.fragments.LiveStreamingFields
import app.fragments.LiveStreamingFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.RecipeFields
import app.fragments.RecipeFieldsAdapter
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.SpecialVideoFieldsAdapter
import app.fragments.StepFields
import app.fragments.StepFieldsAdapter
import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The Episode fields of EpisodeDetailQuery's node, read again from the start of the buffered node object.
 */
object ProgramDetailsAdapter : Adapter<EpisodeDetailQuery.OnEpisode> {
  /**
   * There are 21 names, and each branch in the when below is tied to its position: index 10 is
   * guests and index 20 is shareUrl. Inserting a name at the front would move viewerHasSubscribed
   * to index 10, where it would be parsed as a guest list.
   */
  val RESPONSE_NAMES = listOf("__typename", "socialShareText", "hasArchive", "hasSpecialTime", "hasStudioView", "hasSpecialVideo", "hasPlatinumVideo", "hasSpecialShopProduct", "isGmStampEnabled", "viewerHasSubscribed", "guests", "teachers", "program", "liveStreamings", "archiveStreamings", "recipes", "specialVideos", "hasRecipeCardProduct", "canClip", "viewerCanClip", "shareUrl")

  /**
   * Every field except shareUrl is required: each local starts as null, and the final constructor
   * call turns any required value that is still null into a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.OnEpisode {
    var __typename: String? = null
    var socialShareText: String? = null
    var hasArchive: Boolean? = null
    var hasSpecialTime: Boolean? = null
    var hasStudioView: Boolean? = null
    var hasSpecialVideo: Boolean? = null
    var hasPlatinumVideo: Boolean? = null
    var hasSpecialShopProduct: Boolean? = null
    var isGmStampEnabled: Boolean? = null
    var viewerHasSubscribed: Boolean? = null
    var guests: List<EpisodeDetailQuery.Guest>? = null
    var teachers: List<EpisodeDetailQuery.Teacher>? = null
    var program: EpisodeDetailQuery.Program? = null
    var liveStreamings: List<EpisodeDetailQuery.LiveStreaming>? = null
    var archiveStreamings: List<EpisodeDetailQuery.ArchiveStreaming>? = null
    var recipes: List<EpisodeDetailQuery.Recipe>? = null
    var specialVideos: List<EpisodeDetailQuery.SpecialVideo>? = null
    var hasRecipeCardProduct: Boolean? = null
    var canClip: Boolean? = null
    var viewerCanClip: Boolean? = null
    var shareUrl: String? = null
    // The loop ends when the object has no more keys to match; a key that appears twice simply
    // overwrites its local with the later value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> socialShareText = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> hasStudioView = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> hasSpecialVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> hasPlatinumVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> hasSpecialShopProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> isGmStampEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        9 -> viewerHasSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // This chain has no nullable() step, so a JSON null for guests or for one of its elements
        // is not turned into a Kotlin null the way the nullable chains elsewhere are.
        10 -> guests = GuestAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // teachers is read through TypenameWrapperAdapter6, with each element buffered like the
        // other lists.
        11 -> teachers = TypenameWrapperAdapter6.obj(true).list().fromJson(reader, customScalarAdapters)
        // The program key is a single buffered object read by EpisodesAdapter, not a list, and the
        // constructor requires it.
        12 -> program = EpisodesAdapter.obj(true).fromJson(reader, customScalarAdapters)
        13 -> liveStreamings = LiveStreamingAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        14 -> archiveStreamings = ArchiveStreamingAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        15 -> recipes = RecipeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        16 -> specialVideos = SpecialVideoAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        17 -> hasRecipeCardProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
        18 -> canClip = BooleanAdapter.fromJson(reader, customScalarAdapters)
        19 -> viewerCanClip = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // shareUrl is the only field read with NullableStringAdapter, so both a missing key and
        // JSON null leave it null, and it is passed on without !!.
        20 -> shareUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All keys of the episode object have been read by now; rewinding lets EpisodeFieldsAdapter
    // read the fragment's fields from the start of the same object. The reader given to this
    // method must therefore support rewinding.
    reader.rewind()
    val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
    return EpisodeDetailQuery.OnEpisode(__typename = __typename!!, socialShareText = socialShareText!!, hasArchive = hasArchive!!, hasSpecialTime = hasSpecialTime!!, hasStudioView = hasStudioView!!, hasSpecialVideo = hasSpecialVideo!!, hasPlatinumVideo = hasPlatinumVideo!!, hasSpecialShopProduct = hasSpecialShopProduct!!, isGmStampEnabled = isGmStampEnabled!!, viewerHasSubscribed = viewerHasSubscribed!!, guests = guests!!, teachers = teachers!!, program = program!!, liveStreamings = liveStreamings!!, archiveStreamings = archiveStreamings!!, recipes = recipes!!, specialVideos = specialVideos!!, hasRecipeCardProduct = hasRecipeCardProduct!!, canClip = canClip!!, viewerCanClip = viewerCanClip!!, shareUrl = shareUrl, episodeFields = episodeFields)
  }

  /**
   * Fields are written in RESPONSE_NAMES order, and the fragment's fields come last; the caller's
   * obj() adapter opens and closes the object around all of them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.OnEpisode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("socialShareText")
    StringAdapter.toJson(writer, customScalarAdapters, value.socialShareText)
    writer.name("hasArchive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchive)
    writer.name("hasSpecialTime")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)
    writer.name("hasStudioView")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasStudioView)
    writer.name("hasSpecialVideo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialVideo)
    writer.name("hasPlatinumVideo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPlatinumVideo)
    writer.name("hasSpecialShopProduct")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialShopProduct)
    writer.name("isGmStampEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isGmStampEnabled)
    writer.name("viewerHasSubscribed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasSubscribed)
    writer.name("guests")
    // obj(true) wraps each Guest in its own JSON object, because GuestAdapter.toJson writes only
    // names and values.
    GuestAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
    writer.name("teachers")
    TypenameWrapperAdapter6.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
    writer.name("program")
    EpisodesAdapter.obj(true).toJson(writer, customScalarAdapters, value.program)
    writer.name("liveStreamings")
    LiveStreamingAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.liveStreamings)
    writer.name("archiveStreamings")
    ArchiveStreamingAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.archiveStreamings)
    writer.name("recipes")
    RecipeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.recipes)
    writer.name("specialVideos")
    SpecialVideoAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.specialVideos)
    writer.name("hasRecipeCardProduct")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRecipeCardProduct)
    writer.name("canClip")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canClip)
    writer.name("viewerCanClip")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanClip)
    writer.name("shareUrl")
    // A null shareUrl is written as JSON null, not left out, so the key always appears in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
    // EpisodeFieldsAdapter writes its fields into the object that is still open, after shareUrl.
    EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
  }

  /**
   * Reads only __typename itself; the guest's other data comes from EpisodeGuestFieldsAdapter,
   * which reads the same object again after the rewind.
   */
  object GuestAdapter : Adapter<EpisodeDetailQuery.Guest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Guest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind needs the element to be buffered; the guests list is read through obj(true) for
      // exactly that reason.
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      // A guest object without __typename fails with NullPointerException, even when the fragment
      // read succeeded.
      return EpisodeDetailQuery.Guest(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Guest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }


  /**
   * Same two-pass read as GuestAdapter: __typename first, then LiveStreamingFieldsAdapter reads
   * the streaming's fields from the rewound object.
   */
  object LiveStreamingAdapter : Adapter<EpisodeDetailQuery.LiveStreaming> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.LiveStreaming {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This works only because liveStreamings are read through obj(true), which lets each element
      // be read a second time.
      reader.rewind()
      val liveStreamingFields = LiveStreamingFieldsAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.LiveStreaming(__typename = __typename!!, liveStreamingFields = liveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.LiveStreaming) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
    }
  }

  /**
   * Same two-pass read, with StreamingFieldsAdapter filling archiveStreamingFields.
   */
  object ArchiveStreamingAdapter : Adapter<EpisodeDetailQuery.ArchiveStreaming> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.ArchiveStreaming {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fields read here are stored as archiveStreamingFields, and toJson writes them back
      // through the same StreamingFieldsAdapter.
      val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.ArchiveStreaming(__typename = __typename!!, archiveStreamingFields = archiveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.ArchiveStreaming) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
    }
  }

  /**
   * Unlike the other element adapters here, Recipe reads several fields of its own before
   * rewinding, so RecipeFieldsAdapter reads those same keys again on its pass over the object.
   */
  object RecipeAdapter : Adapter<EpisodeDetailQuery.Recipe> {
    /**
     * Positions 0 to 6 match the branches below: serving and tips (2 and 3) are nullable, and
     * ingredients, steps and specialShopProducts (4 to 6) are lists of buffered objects.
     */
    val RESPONSE_NAMES = listOf("__typename", "imageUrl", "serving", "tips", "ingredients", "steps", "specialShopProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Recipe {
      var __typename: String? = null
      var imageUrl: String? = null
      var serving: String? = null
      var tips: String? = null
      var ingredients: List<EpisodeDetailQuery.Ingredient>? = null
      var steps: List<EpisodeDetailQuery.Step>? = null
      var specialShopProducts: List<EpisodeDetailQuery.SpecialShopProduct>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // serving and tips accept JSON null and stay null if their key is missing; __typename,
          // imageUrl and the three lists are enforced by !! in the constructor call.
          2 -> serving = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> tips = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each ingredient is buffered on its own because IngredientAdapter rewinds inside its
          // element; the recipe as a whole is buffered by the obj(true) at index 15 of the
          // episode.
          4 -> ingredients = IngredientAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> steps = StepAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> specialShopProducts = SpecialShopProductAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this recipe object, not the whole episode,
      // because each recipe was buffered separately.
      reader.rewind()
      val recipeFields = RecipeFieldsAdapter.fromJson(reader, customScalarAdapters)
      // A recipe missing any of imageUrl, ingredients, steps or specialShopProducts makes this
      // call throw, even though serving and tips may be absent.
      return EpisodeDetailQuery.Recipe(__typename = __typename!!, imageUrl = imageUrl!!, serving = serving, tips = tips, ingredients = ingredients!!, steps = steps!!, specialShopProducts = specialShopProducts!!, recipeFields = recipeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Recipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("serving")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.serving)
      writer.name("tips")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.tips)
      writer.name("ingredients")
      IngredientAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ingredients)
      writer.name("steps")
      StepAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.steps)
      writer.name("specialShopProducts")
      SpecialShopProductAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.specialShopProducts)
      // The fragment's fields follow specialShopProducts in the same JSON object.
      RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
    }

  /**
   * Two-pass read: __typename here, then IngredientFieldsAdapter reads the rest of the rewound
   * ingredient object.
   */
  object IngredientAdapter : Adapter<EpisodeDetailQuery.Ingredient> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Ingredient {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind stays inside the single ingredient, which was buffered by obj(true) in
      // RecipeAdapter.
      reader.rewind()
      val ingredientFields = IngredientFieldsAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.Ingredient(__typename = __typename!!, ingredientFields = ingredientFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Ingredient) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IngredientFieldsAdapter.toJson(writer, customScalarAdapters, value.ingredientFields)
    }
  }

  /**
   * Two-pass read: __typename here, then StepFieldsAdapter reads the rewound step object.
   */
  object StepAdapter : Adapter<EpisodeDetailQuery.Step> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Step {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind depends on the step being buffered; steps are read through obj(true) in
      // RecipeAdapter.
      reader.rewind()
      val stepFields = StepFieldsAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.Step(__typename = __typename!!, stepFields = stepFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Step) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StepFieldsAdapter.toJson(writer, customScalarAdapters, value.stepFields)
    }
  }

  /**
   * Two-pass read: __typename here, then ArchiveAdapter reads the rest of the rewound product
   * object.
   */
  object SpecialShopProductAdapter : Adapter<EpisodeDetailQuery.SpecialShopProduct> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.SpecialShopProduct {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // specialShopProductFields is filled by ArchiveAdapter, and toJson writes it back through
      // the same adapter, so both directions stay paired.
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.SpecialShopProduct(__typename = __typename!!, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.SpecialShopProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
  }
  }

  /**
   * Two-pass read: __typename here, then SpecialVideoFieldsAdapter reads the rewound object;
   * specialVideos are buffered through obj(true) at index 16 of the episode.
   */
  object SpecialVideoAdapter : Adapter<EpisodeDetailQuery.SpecialVideo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.SpecialVideo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialVideoFields = SpecialVideoFieldsAdapter.fromJson(reader, customScalarAdapters)
      // A special video without __typename fails with NullPointerException here.
      return EpisodeDetailQuery.SpecialVideo(__typename = __typename!!, specialVideoFields = specialVideoFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.SpecialVideo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpecialVideoFieldsAdapter.toJson(writer, customScalarAdapters, value.specialVideoFields)
    }
  }
}

/** A guest of an episode in the program's episode list (GuestsAdapter). */
object NodeGuestAdapter : Adapter<EpisodeDetailQuery.Guest1> {
    /**
     * Reads Guest1 the same way GuestAdapter reads Guest, so its caller must supply a reader that
     * can rewind to the start of each guest object.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Guest1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the __typename pass, EpisodeGuestFieldsAdapter reads the guest's fields from the
      // start of the same object.
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return EpisodeDetailQuery.Guest1(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Guest1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }

/** The page info of the program's episode list (PagedEdgesAdapter2). */
object MyListPageInfoAdapter : Adapter<EpisodeDetailQuery.PageInfo> {
    /**
     * Unlike most adapters in this file, this one never rewinds, so it works with an unbuffered
     * reader.
     */
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor accepts JSON null, and it stays null when the key is absent.
          0 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only hasNextPage is required; if it is missing, !! throws NullPointerException.
      return EpisodeDetailQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      // Both keys are always written, and a null endCursor appears as JSON null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
