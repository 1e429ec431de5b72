/*
 * Converts Episode objects to and from JSON objects with snake_case keys through Moshi. The
 * constructor gets one delegate adapter per distinct value type from the Moshi instance, and both
 * directions reuse those delegates across several fields. fromJson reads keys in any order into
 * local variables and checks that every required field was present and non-null. It then builds
 * the Episode through its normal constructor, or, when clippable was absent, through a constructor
 * found by reflection that applies Episode's default for it. toJson writes all 38 keys in one
 * fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Needs a Moshi instance that can supply adapters for every field type used here, including
 * Teacher, Program, Recipe, Streaming and SpecialVideo; a lookup Moshi cannot satisfy fails while
 * this adapter is being constructed.
 */
public class EpisodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Episode>() {
  /**
   * Key table for selectName: each name's position is the index that fromJson's when branches
   * match on, so reordering or inserting a name shifts every branch after it; for example
   * "clippable" sits at index 37.
   */
  private val options: Options = Options.of(
      "id",
      "title",
      "description",
      "part",
      "cover_image_url",
      "starts_at",
      "ends_at",
      "status",
      "contents_permission",
      "enable_stamp",
      "enable_gm_stamp",
      "enable_recipe",
      "enable_recipe_button",
      "enable_studio_view",
      "enable_event_tracking",
      "orientation",
      "contents_type",
      "enable_ec",
      "enable_special_talk",
      "started_at",
      "ended_at",
      "teachers",
      "program",
      "streaming_url",
      "social_share_text",
      "archived_video_url",
      "archive_start_offset",
      "user_count",
      "archive_expired_at",
      "recipes",
      "live_streamings",
      "archive_streamings",
      "special_videos",
      "planning_text",
      "survey_available",
      "promotional_text",
      "archive_comments_url",
      "clippable",
  )

  /**
   * Shared by id and part; both are required non-null Ints and are looked up against the primitive
   * Int type.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  /**
   * Also reused for description and cover_image_url, all non-null Strings, so a JSON null on any
   * of them is reported as an unexpected null by fromJson.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Reads and writes both starts_at and ends_at; Moshi has no built-in adapter for OffsetDateTime,
   * so one must be registered on the Moshi instance passed in.
   */
  private val startsAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "startsAt")

  private val statusAdapter: JsonAdapter<ProgramStatus> =
      moshi.adapter<ProgramStatus>(ProgramStatus::class.java, emptySet(), "status")

  private val contentsPermissionAdapter: JsonAdapter<Plan> =
      moshi.adapter<Plan>(Plan::class.java, emptySet(), "contentsPermission")

  /**
   * One Boolean adapter serves all eight required flags and clippable; the third argument is the
   * field name Moshi uses when reporting a failed lookup, so the "enableStamp" label does not
   * limit it to that field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enableStamp")

  private val orientationAdapter: JsonAdapter<EpisodeOrientation> =
      moshi.adapter<EpisodeOrientation>(EpisodeOrientation::class.java, emptySet(), "orientation")

  private val contentsTypeAdapter: JsonAdapter<Eligibility> =
      moshi.adapter<Eligibility>(Eligibility::class.java, emptySet(), "contentsType")

  /**
   * Nullable OffsetDateTime adapter reused for started_at, ended_at and archive_expired_at, which
   * may be absent or null.
   */
  private val startedAtAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "startedAt")

  private val teachersAdapter: JsonAdapter<List<Teacher>?> =
      moshi.adapter<List<Teacher>?>(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(), "teachers")

  private val programAdapter: JsonAdapter<Program?> =
      moshi.adapter<Program?>(Program::class.java, emptySet(), "program")

  /**
   * Nullable String adapter shared by streaming_url, social_share_text, archived_video_url,
   * planning_text, promotional_text and archive_comments_url.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "streamingUrl")

  /**
   * Uses the boxed Integer type so that null is a legal value; shared by archive_start_offset and
   * user_count.
   */
  private val archiveStartOffsetAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "archiveStartOffset")

  private val recipesAdapter: JsonAdapter<List<Recipe>?> =
      moshi.adapter<List<Recipe>?>(Types.newParameterizedType(List::class.java, Recipe::class.java), emptySet(), "recipes")

  /**
   * Element type Streaming; serves both live_streamings and archive_streamings.
   */
  private val liveStreamingsAdapter: JsonAdapter<List<Streaming>?> =
      moshi.adapter<List<Streaming>?>(Types.newParameterizedType(List::class.java, Streaming::class.java), emptySet(), "liveStreamings")

  private val specialVideosAdapter: JsonAdapter<List<SpecialVideo>?> = moshi.adapter<List<SpecialVideo>?>(Types.newParameterizedType(List::class.java, SpecialVideo::class.java), emptySet(), "specialVideos")

  /**
   * Boxed Boolean, unlike booleanAdapter, so survey_available may be null or absent.
   */
  private val surveyAvailableAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "surveyAvailable")

  @Volatile
  private var constructorRef: Constructor<Episode>? = null

  /**
   * Capacity 29 equals the length of the built text: 21 characters for the prefix with its opening
   * parenthesis, 7 for "Episode" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Episode").append(')')
  }

  /**
   * Expects the reader to be positioned at a JSON object. Keys may arrive in any order, unknown
   * keys are skipped, and a repeated key overwrites the earlier value because each branch simply
   * reassigns. Required fields throw unexpectedNull when the JSON value is null and
   * missingProperty when the key never appears; nullable fields stay null in both cases.
   */
  public override fun fromJson(reader: JsonReader): Episode {
    // Starts as a placeholder false so that a non-null Boolean can be passed to the constructor
    // when clippable is absent; in that case its mask bit stays set and Episode's declared default
    // replaces this value.
    var clippable: Boolean? = false
    // Bit mask of defaulted constructor parameters that were not present in the JSON
    var mask = -1
    // Consumes the opening brace; the matching endObject below leaves the reader just past this
    // object for the caller.
    reader.beginObject()
    // Each local starts null so the checks after the loop can tell an absent key from a supplied
    // one.
    var id: Int? = null
    var part: Int? = null
    var enableStamp: Boolean? = null
    var title: String? = null
    var description: String? = null
    var enableGmStamp: Boolean? = null
    var coverImageUrl: String? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var status: ProgramStatus? = null
    var contentsPermission: Plan? = null
    var enableRecipe: Boolean? = null
    var enableRecipeButton: Boolean? = null
    var enableStudioView: Boolean? = null
    var enableEventTracking: Boolean? = null
    var enableEc: Boolean? = null
    var enableSpecialTalk: Boolean? = null
    var orientation: EpisodeOrientation? = null
    var contentsType: Eligibility? = null
    var startedAt: OffsetDateTime? = null
    var endedAt: OffsetDateTime? = null
    var teachers: List<Teacher>? = null
    var program: Program? = null
    var streamingUrl: String? = null
    var socialShareText: String? = null
    var archivedVideoUrl: String? = null
    var archiveStartOffset: Int? = null
    var userCount: Int? = null
    var archiveExpiredAt: OffsetDateTime? = null
    var recipes: List<Recipe>? = null
    var liveStreamings: List<Streaming>? = null
    var archiveStreamings: List<Streaming>? = null
    var specialVideos: List<SpecialVideo>? = null
    var planningText: String? = null
    var surveyAvailable: Boolean? = null
    var promotionalText: String? = null
    var archiveCommentsUrl: String? = null
    // Loops until the object's last name/value pair; every branch must consume exactly one value,
    // through an adapter or skipValue, or the reader would be misaligned for the next name.
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 when the name is not listed
      // there.
      when (reader.selectName(options)) {
        // Required-field pattern: the adapter result feeds an elvis that throws with the Kotlin
        // property name and the JSON key, so an explicit "id": null fails here at read time rather
        // than at construction.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> part = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        4 -> coverImageUrl = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImageUrl",
            "cover_image_url", reader)
        5 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt",
            "starts_at", reader)
        6 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
            "ends_at", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> contentsPermission = contentsPermissionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        9 -> enableStamp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableStamp",
            "enable_stamp", reader)
        10 -> enableGmStamp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableGmStamp",
            "enable_gm_stamp", reader)
        11 -> enableRecipe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableRecipe",
            "enable_recipe", reader)
        12 -> enableRecipeButton = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enableRecipeButton", "enable_recipe_button", reader)
        13 -> enableStudioView = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enableStudioView", "enable_studio_view", reader)
        14 -> enableEventTracking = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
        15 -> orientation = orientationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
            "orientation", reader)
        16 -> contentsType = contentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsType",
            "contents_type", reader)
        17 -> enableEc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableEc",
            "enable_ec", reader)
        18 -> enableSpecialTalk = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enableSpecialTalk", "enable_special_talk", reader)
        // Optional fields from here to index 36 take the adapter result as is, so a JSON null and
        // a missing key both leave null.
        19 -> startedAt = startedAtAdapter.fromJson(reader)
        20 -> endedAt = startedAtAdapter.fromJson(reader)
        21 -> teachers = teachersAdapter.fromJson(reader)
        22 -> program = programAdapter.fromJson(reader)
        23 -> streamingUrl = stringAdapter.fromJson(reader)
        24 -> socialShareText = stringAdapter.fromJson(reader)
        25 -> archivedVideoUrl = stringAdapter.fromJson(reader)
        26 -> archiveStartOffset = archiveStartOffsetAdapter.fromJson(reader)
        27 -> userCount = archiveStartOffsetAdapter.fromJson(reader)
        28 -> archiveExpiredAt = startedAtAdapter.fromJson(reader)
        29 -> recipes = recipesAdapter.fromJson(reader)
        30 -> liveStreamings = liveStreamingsAdapter.fromJson(reader)
        31 -> archiveStreamings = liveStreamingsAdapter.fromJson(reader)
        32 -> specialVideos = specialVideosAdapter.fromJson(reader)
        33 -> planningText = stringAdapter.fromJson(reader)
        34 -> surveyAvailable = surveyAvailableAdapter.fromJson(reader)
        35 -> promotionalText = stringAdapter.fromJson(reader)
        36 -> archiveCommentsUrl = stringAdapter.fromJson(reader)
        // clippable is the only field that touches the mask; a JSON null still throws, because
        // only a missing key may fall back to the default.
        37 -> {
          clippable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clippable",
              "clippable", reader)
          // 0xffffffdf is -1 with bit 5 (value 32) cleared; clippable is constructor parameter 37,
          // which falls in the second 32-bit mask word at bit 37 - 32 = 5, so clearing it marks
          // clippable as supplied.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the unknown key; skipValue then discards its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // After the loop the next token is the object's closing brace, so this closes the object.
    reader.endObject()
    // Equal only when clippable was read (mask -1 becomes -33), so every constructor argument is
    // known and the ordinary constructor is called without reflection; otherwise the else branch
    // lets Episode supply its default.
    if (mask == 0xffffffdf.toInt()) {
      // Argument checks run in parameter order, so when several required keys are missing the
      // exception names the first one in this list, for example id before title; the cast of
      // clippable cannot fail here because the mask check proves it was assigned from a non-null
      // read.
      return Episode(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          part = part ?: throw Util.missingProperty("part", "part", reader),
          coverImageUrl = coverImageUrl ?: throw Util.missingProperty("coverImageUrl",
              "cover_image_url", reader),
          startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
          endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          contentsPermission = contentsPermission ?:
              throw Util.missingProperty("contentsPermission", "contents_permission", reader),
          enableStamp = enableStamp ?: throw Util.missingProperty("enableStamp", "enable_stamp",
              reader),
          enableGmStamp = enableGmStamp ?:
              throw Util.missingProperty("enableGmStamp", "enable_gm_stamp", reader),
          enableRecipe = enableRecipe ?:
              throw Util.missingProperty("enableRecipe", "enable_recipe", reader),
          enableRecipeButton = enableRecipeButton ?:
              throw Util.missingProperty("enableRecipeButton", "enable_recipe_button", reader),
          enableStudioView = enableStudioView ?:
              throw Util.missingProperty("enableStudioView", "enable_studio_view", reader),
          enableEventTracking = enableEventTracking ?:
              throw Util.missingProperty("enableEventTracking", "enable_event_tracking", reader),
          orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
              reader),
          contentsType = contentsType ?: throw Util.missingProperty("contentsType", "contents_type",
              reader),
          enableEc = enableEc ?: throw Util.missingProperty("enableEc", "enable_ec", reader),
          enableSpecialTalk = enableSpecialTalk ?:
              throw Util.missingProperty("enableSpecialTalk", "enable_special_talk", reader),
          startedAt = startedAt,
          endedAt = endedAt,
          teachers = teachers,
          program = program,
          streamingUrl = streamingUrl,
          socialShareText = socialShareText,
          archivedVideoUrl = archivedVideoUrl,
          archiveStartOffset = archiveStartOffset,
          userCount = userCount,
          archiveExpiredAt = archiveExpiredAt,
          recipes = recipes,
          liveStreamings = liveStreamings,
          archiveStreamings = archiveStreamings,
          specialVideos = specialVideos,
          planningText = planningText,
          surveyAvailable = surveyAvailable,
          promotionalText = promotionalText,
          archiveCommentsUrl = archiveCommentsUrl,
          clippable = clippable as Boolean,
      )
    } else {
      // Use the synthetic constructor that fills in defaults for absent parameters
      val localConstructor: Constructor<Episode> = this.constructorRef ?:
          Episode::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              OffsetDateTime::class.java,
              OffsetDateTime::class.java,
              ProgramStatus::class.java,
              Plan::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              EpisodeOrientation::class.java,
              Eligibility::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              OffsetDateTime::class.java,
              OffsetDateTime::class.java,
              List::class.java,
              Program::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              OffsetDateTime::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up parameter types exactly: the 38 field values, then two Int
      // mask words and a null marker. A missing required field still throws before reflection
      // runs, and the second mask word keeps bit 5 set so Episode substitutes its default for
      // clippable.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          part ?: throw Util.missingProperty("part", "part", reader),
          coverImageUrl ?: throw Util.missingProperty("coverImageUrl", "cover_image_url", reader),
          startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
          endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          contentsPermission ?: throw Util.missingProperty("contentsPermission",
              "contents_permission", reader),
          enableStamp ?: throw Util.missingProperty("enableStamp", "enable_stamp", reader),
          enableGmStamp ?: throw Util.missingProperty("enableGmStamp", "enable_gm_stamp", reader),
          enableRecipe ?: throw Util.missingProperty("enableRecipe", "enable_recipe", reader),
          enableRecipeButton ?: throw Util.missingProperty("enableRecipeButton",
              "enable_recipe_button", reader),
          enableStudioView ?: throw Util.missingProperty("enableStudioView", "enable_studio_view",
              reader),
          enableEventTracking ?: throw Util.missingProperty("enableEventTracking",
              "enable_event_tracking", reader),
          orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
          contentsType ?: throw Util.missingProperty("contentsType", "contents_type", reader),
          enableEc ?: throw Util.missingProperty("enableEc", "enable_ec", reader),
          enableSpecialTalk ?: throw Util.missingProperty("enableSpecialTalk",
              "enable_special_talk", reader),
          startedAt,
          endedAt,
          teachers,
          program,
          streamingUrl,
          socialShareText,
          archivedVideoUrl,
          archiveStartOffset,
          userCount,
          archiveExpiredAt,
          recipes,
          liveStreamings,
          archiveStreamings,
          specialVideos,
          planningText,
          surveyAvailable,
          promotionalText,
          archiveCommentsUrl,
          clippable,
          -1,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Rejects a null Episode outright, so callers that need null support must wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Episode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in the same order as options and uses the same shared adapters as fromJson, so
    // fromJson can read back an object written here.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("part")
    idAdapter.toJson(writer, value_.part)
    writer.name("cover_image_url")
    titleAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("starts_at")
    startsAtAdapter.toJson(writer, value_.startsAt)
    writer.name("ends_at")
    startsAtAdapter.toJson(writer, value_.endsAt)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("contents_permission")
    contentsPermissionAdapter.toJson(writer, value_.contentsPermission)
    writer.name("enable_stamp")
    booleanAdapter.toJson(writer, value_.enableStamp)
    writer.name("enable_gm_stamp")
    booleanAdapter.toJson(writer, value_.enableGmStamp)
    writer.name("enable_recipe")
    booleanAdapter.toJson(writer, value_.enableRecipe)
    writer.name("enable_recipe_button")
    booleanAdapter.toJson(writer, value_.enableRecipeButton)
    writer.name("enable_studio_view")
    booleanAdapter.toJson(writer, value_.enableStudioView)
    writer.name("enable_event_tracking")
    booleanAdapter.toJson(writer, value_.enableEventTracking)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value_.orientation)
    writer.name("contents_type")
    contentsTypeAdapter.toJson(writer, value_.contentsType)
    writer.name("enable_ec")
    booleanAdapter.toJson(writer, value_.enableEc)
    writer.name("enable_special_talk")
    booleanAdapter.toJson(writer, value_.enableSpecialTalk)
    // From here on the fields are nullable; null values are handed to the adapters, and whether
    // the key then appears in the output depends on the writer's serializeNulls setting.
    writer.name("started_at")
    startedAtAdapter.toJson(writer, value_.startedAt)
    writer.name("ended_at")
    startedAtAdapter.toJson(writer, value_.endedAt)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value_.teachers)
    writer.name("program")
    programAdapter.toJson(writer, value_.program)
    writer.name("streaming_url")
    stringAdapter.toJson(writer, value_.streamingUrl)
    writer.name("social_share_text")
    stringAdapter.toJson(writer, value_.socialShareText)
    writer.name("archived_video_url")
    stringAdapter.toJson(writer, value_.archivedVideoUrl)
    writer.name("archive_start_offset")
    archiveStartOffsetAdapter.toJson(writer, value_.archiveStartOffset)
    writer.name("user_count")
    archiveStartOffsetAdapter.toJson(writer, value_.userCount)
    writer.name("archive_expired_at")
    startedAtAdapter.toJson(writer, value_.archiveExpiredAt)
    writer.name("recipes")
    recipesAdapter.toJson(writer, value_.recipes)
    writer.name("live_streamings")
    liveStreamingsAdapter.toJson(writer, value_.liveStreamings)
    writer.name("archive_streamings")
    liveStreamingsAdapter.toJson(writer, value_.archiveStreamings)
    writer.name("special_videos")
    specialVideosAdapter.toJson(writer, value_.specialVideos)
    writer.name("planning_text")
    stringAdapter.toJson(writer, value_.planningText)
    writer.name("survey_available")
    surveyAvailableAdapter.toJson(writer, value_.surveyAvailable)
    writer.name("promotional_text")
    stringAdapter.toJson(writer, value_.promotionalText)
    writer.name("archive_comments_url")
    stringAdapter.toJson(writer, value_.archiveCommentsUrl)
    writer.name("clippable")
    // Written last, matching index 37 in options; the value is never null because clippable is a
    // non-null Boolean.
    booleanAdapter.toJson(writer, value_.clippable)
    writer.endObject()
  }
}
