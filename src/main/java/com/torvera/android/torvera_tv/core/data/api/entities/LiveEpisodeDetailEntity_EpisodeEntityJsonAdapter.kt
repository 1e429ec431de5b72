/*
 * Converts between JSON objects and LiveEpisodeDetailEntity.EpisodeEntity using Moshi's streaming
 * JsonReader and JsonWriter. The constructor resolves each delegate adapter once, and properties
 * of the same type often share one delegate. fromJson matches each key to the options table by
 * index and keeps the values in nullable locals. After the object closes it builds the entity: an
 * explicit null or an absent key fails for the nineteen required properties, and the eight
 * optional ones are left null. toJson writes the same twenty-seven keys back in table order, using
 * the delegate that fromJson used for each.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LiveEpisodeDetailEntity_EpisodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEpisodeDetailEntity.EpisodeEntity>() {
  /**
   * Each key's position here is the index that selectName returns. The when branches in fromJson
   * and the writes in toJson follow the same order, so inserting a key shifts every later index
   * and the branches must be renumbered with it. Keys are matched as the JSON spells them, in
   * snake_case, not by the Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "part", "cover_image_url", "starts_at", "ends_at", "status", "contents_permission",
      "enable_stamp", "enable_gm_stamp", "enable_recipe", "enable_recipe_button",
      "enable_studio_view", "enable_event_tracking", "orientation", "contents_type", "enable_ec",
      "enable_special_talk", "teachers", "program", "streaming_url", "social_share_text",
      "user_count", "recipes", "live_streamings", "survey_available")

  /**
   * Primitive Int delegate, used for part as well as id. The name argument is not a JSON key, so
   * it stays "id" for both uses.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One shared String delegate serves title, description and cover_image_url, all of them
   * required. A null it returns is turned into an error by the callers in fromJson.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both starts_at and ends_at. Every delegate is resolved here in the constructor, so if
   * the Moshi instance cannot supply an adapter for a type, building this adapter fails, not a
   * later parse.
   */
  private val startsAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  /**
   * Delegates for ProgramStatus, Plan, EpisodeOrientation and Eligibility, each read for exactly
   * one required key.
   */
  private val statusAdapter: JsonAdapter<ProgramStatus> =
      moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

  private val contentsPermissionAdapter: JsonAdapter<Plan> =
      moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

  /**
   * Single primitive Boolean delegate for the eight required enable_* flags. survey_available,
   * which may be null, has its own boxed delegate further down.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enableStamp")

  private val orientationAdapter: JsonAdapter<EpisodeOrientation> =
      moshi.adapter(EpisodeOrientation::class.java, emptySet(), "orientation")

  private val contentsTypeAdapter: JsonAdapter<Eligibility> =
      moshi.adapter(Eligibility::class.java, emptySet(), "contentsType")

  /**
   * Types.newParameterizedType builds the List<Teacher> type at runtime, because a plain class
   * literal would lose the element type to erasure. The recipes and live_streamings delegates use
   * the same pattern.
   */
  private val teachersAdapter: JsonAdapter<List<Teacher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(),
      "teachers")

  private val programAdapter: JsonAdapter<Program> = moshi.adapter(Program::class.java,
      emptySet(), "program")

  /**
   * Delegate for the optional strings streaming_url and social_share_text. Their null results are
   * stored without a check, unlike the strings read through titleAdapter.
   */
  private val streamingUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "streamingUrl")

  /**
   * Boxed Int type, unlike idAdapter, for the optional user_count. Its result is kept even when it
   * is null.
   */
  private val userCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userCount")

  private val recipesAdapter: JsonAdapter<List<Recipe>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Recipe::class.java), emptySet(),
      "recipes")

  private val liveStreamingsAdapter: JsonAdapter<List<Streaming>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Streaming::class.java),
      emptySet(), "liveStreamings")

  private val surveyAvailableAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "surveyAvailable")

  /**
   * Works in a single pass over the object. Every local starts as null, so a required local that
   * is still null after the loop means its key never appeared.
   */
  override fun fromJson(reader: JsonReader): LiveEpisodeDetailEntity.EpisodeEntity {
    reader.beginObject()
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var part: Int? = null
    var coverImageUrl: String? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var status: ProgramStatus? = null
    var contentsPermission: Plan? = null
    var enableStamp: Boolean? = null
    var enableGmStamp: Boolean? = null
    var enableRecipe: Boolean? = null
    var enableRecipeButton: Boolean? = null
    var enableStudioView: Boolean? = null
    var enableEventTracking: Boolean? = null
    var orientation: EpisodeOrientation? = null
    var contentsType: Eligibility? = null
    var enableEc: Boolean? = null
    var enableSpecialTalk: Boolean? = null
    var teachers: List<Teacher>? = null
    var program: Program? = null
    var streamingUrl: String? = null
    var socialShareText: String? = null
    var userCount: Int? = null
    var recipes: List<Recipe>? = null
    var liveStreamings: List<Streaming>? = null
    var surveyAvailable: Boolean? = null
    // hasNext turns false at the closing brace, so keys are handled in whatever order they arrive.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name it does not hold. On -1
      // the name is left unread, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // Required keys fail at once with unexpectedNull when their value is JSON null, naming
        // both the Kotlin property and the JSON key. For example, {"id": null} throws here, while
        // a missing id fails only after the loop. If a key repeats within one object it is read
        // again, and the last value wins.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> part = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        4 -> coverImageUrl = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coverImageUrl", "cover_image_url", reader)
        5 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startsAt", "starts_at", reader)
        6 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
            "ends_at", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> contentsPermission = contentsPermissionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        9 -> enableStamp = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableStamp", "enable_stamp", reader)
        10 -> enableGmStamp = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableGmStamp", "enable_gm_stamp", reader)
        11 -> enableRecipe = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableRecipe", "enable_recipe", reader)
        12 -> enableRecipeButton = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableRecipeButton", "enable_recipe_button", reader)
        13 -> enableStudioView = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableStudioView", "enable_studio_view", reader)
        14 -> enableEventTracking = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
        15 -> orientation = orientationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orientation", "orientation", reader)
        16 -> contentsType = contentsTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentsType", "contents_type", reader)
        17 -> enableEc = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableEc", "enable_ec", reader)
        18 -> enableSpecialTalk = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enableSpecialTalk", "enable_special_talk", reader)
        // From here on the properties are optional. A JSON null or a missing key leaves the local
        // null, and the entity receives null.
        19 -> teachers = teachersAdapter.fromJson(reader)
        20 -> program = programAdapter.fromJson(reader)
        21 -> streamingUrl = streamingUrlAdapter.fromJson(reader)
        22 -> socialShareText = streamingUrlAdapter.fromJson(reader)
        23 -> userCount = userCountAdapter.fromJson(reader)
        24 -> recipes = recipesAdapter.fromJson(reader)
        25 -> liveStreamings = liveStreamingsAdapter.fromJson(reader)
        26 -> surveyAvailable = surveyAvailableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, so unrecognised keys are
          // ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left just past this object for the caller
    // before the entity is built.
    reader.endObject()
    // A required local that is still null here was absent from the JSON and throws
    // missingProperty. For example, an object with every key except part gets through the loop,
    // then fails on part with JSON name "part". The eight optional properties pass through as they
    // were read.
    return LiveEpisodeDetailEntity.EpisodeEntity(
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
        contentsPermission = contentsPermission ?: throw Util.missingProperty("contentsPermission",
            "contents_permission", reader),
        enableStamp = enableStamp ?: throw Util.missingProperty("enableStamp", "enable_stamp",
            reader),
        enableGmStamp = enableGmStamp ?: throw Util.missingProperty("enableGmStamp",
            "enable_gm_stamp", reader),
        enableRecipe = enableRecipe ?: throw Util.missingProperty("enableRecipe", "enable_recipe",
            reader),
        enableRecipeButton = enableRecipeButton ?: throw
            Util.missingProperty("enableRecipeButton", "enable_recipe_button", reader),
        enableStudioView = enableStudioView ?: throw Util.missingProperty("enableStudioView",
            "enable_studio_view", reader),
        enableEventTracking = enableEventTracking ?: throw
            Util.missingProperty("enableEventTracking", "enable_event_tracking", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
            reader),
        contentsType = contentsType ?: throw Util.missingProperty("contentsType", "contents_type",
            reader),
        enableEc = enableEc ?: throw Util.missingProperty("enableEc", "enable_ec", reader),
        enableSpecialTalk = enableSpecialTalk ?: throw Util.missingProperty("enableSpecialTalk",
            "enable_special_talk", reader),
        teachers = teachers,
        program = program,
        streamingUrl = streamingUrl,
        socialShareText = socialShareText,
        userCount = userCount,
        recipes = recipes,
        liveStreamings = liveStreamings,
        surveyAvailable = surveyAvailable
    )
  }

  /**
   * Refuses a null entity with a NullPointerException. Callers that need to write null must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: LiveEpisodeDetailEntity.EpisodeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 27 keys in options order. Optional properties are handed to their delegates even
    // when they are null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("description")
    titleAdapter.toJson(writer, value.description)
    writer.name("part")
    idAdapter.toJson(writer, value.part)
    writer.name("cover_image_url")
    titleAdapter.toJson(writer, value.coverImageUrl)
    writer.name("starts_at")
    startsAtAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    startsAtAdapter.toJson(writer, value.endsAt)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("contents_permission")
    contentsPermissionAdapter.toJson(writer, value.contentsPermission)
    writer.name("enable_stamp")
    booleanAdapter.toJson(writer, value.enableStamp)
    writer.name("enable_gm_stamp")
    booleanAdapter.toJson(writer, value.enableGmStamp)
    writer.name("enable_recipe")
    booleanAdapter.toJson(writer, value.enableRecipe)
    writer.name("enable_recipe_button")
    booleanAdapter.toJson(writer, value.enableRecipeButton)
    writer.name("enable_studio_view")
    booleanAdapter.toJson(writer, value.enableStudioView)
    writer.name("enable_event_tracking")
    booleanAdapter.toJson(writer, value.enableEventTracking)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value.orientation)
    writer.name("contents_type")
    contentsTypeAdapter.toJson(writer, value.contentsType)
    writer.name("enable_ec")
    booleanAdapter.toJson(writer, value.enableEc)
    writer.name("enable_special_talk")
    booleanAdapter.toJson(writer, value.enableSpecialTalk)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value.teachers)
    writer.name("program")
    programAdapter.toJson(writer, value.program)
    writer.name("streaming_url")
    streamingUrlAdapter.toJson(writer, value.streamingUrl)
    writer.name("social_share_text")
    streamingUrlAdapter.toJson(writer, value.socialShareText)
    writer.name("user_count")
    userCountAdapter.toJson(writer, value.userCount)
    writer.name("recipes")
    recipesAdapter.toJson(writer, value.recipes)
    writer.name("live_streamings")
    liveStreamingsAdapter.toJson(writer, value.liveStreamings)
    writer.name("survey_available")
    surveyAvailableAdapter.toJson(writer, value.surveyAvailable)
    writer.endObject()
  }

  /**
   * The capacity of 59 is the exact length: 21 characters for "GeneratedJsonAdapter(", 37 for the
   * class name and 1 for ')'.
   */
  override fun toString(): String =
      buildString(59) {
        append("GeneratedJsonAdapter(").append("LiveEpisodeDetailEntity.EpisodeEntity")
        append(')')
      }
}
