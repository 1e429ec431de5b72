/*
 * Converts one ended-episode JSON object to and from EpisodeDetailEntity.EndedEpisodesEntity with
 * Moshi. Nine adapters are resolved once from the given Moshi and cover twenty-two keys, several
 * of them shared across keys of the same type. fromJson reads keys in any order and skips unknown
 * ones. It then requires nineteen fields and leaves teachers, program and promotional_text
 * nullable. toJson emits all twenty-two keys in the order of the options table.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus

@Suppress("DEPRECATION")
class EpisodeDetailEntity_EndedEpisodesEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpisodeDetailEntity.EndedEpisodesEntity>() {
  /**
   * The 22 names map to indices 0 to 21, which are the case numbers in fromJson; for example,
   * "enable_ec" is 17 and "promotional_text" is 21. Inserting a name anywhere but the end shifts
   * every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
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
    "teachers",
    "program",
    "promotional_text"
  )

  /**
   * This adapter is shared by id and part, and both are required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This adapter is shared by title, description and cover_image_url, all required, so a JSON null
   * for any of them is rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Though typed as nullable, this adapter serves starts_at and ends_at, which are both required.
   * A JSON null fails the check in fromJson, and an absent key fails when the entity is built.
   * Construction also needs an OffsetDateTime adapter registered in the given Moshi.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  /**
   * The nullable types of this adapter and the three enum-style adapters below do not make status,
   * contents_permission, orientation or contents_type optional; fromJson still rejects null and
   * absence for each.
   */
  private val programStatusAdapter: JsonAdapter<ProgramStatus?> =
      moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

  private val planAdapter: JsonAdapter<Plan?> =
      moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

  /**
   * This adapter is shared by the eight enable_* flags, each of which is required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enableStamp")

  private val episodeOrientationAdapter: JsonAdapter<EpisodeOrientation?> =
      moshi.adapter(EpisodeOrientation::class.java, emptySet(), "orientation")

  private val eligibilityAdapter: JsonAdapter<Eligibility?> =
      moshi.adapter(Eligibility::class.java, emptySet(), "contentsType")

  /**
   * Types.newParameterizedType builds List<Teacher> so the lookup sees the element type, which a
   * class literal alone would lose to erasure.
   */
  private val nullableListOfTeacherAdapter: JsonAdapter<List<Teacher>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(),
      "teachers")

  private val nullableProgramAdapter: JsonAdapter<Program?> =
      moshi.adapter(Program::class.java, emptySet(), "program")

  /**
   * Only promotional_text uses this adapter. Unlike stringAdapter, its null result is kept as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promotionalText")

  /**
   * Each local stays null until its key is read. A repeated key overwrites the earlier value, so
   * the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): EpisodeDetailEntity.EndedEpisodesEntity {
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
    var promotionalText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key throws here at once, naming both the property
          // and the JSON key, for example "id" and "id".
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        3 -> {
          part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        }
        4 -> {
          coverImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coverImageUrl", "cover_image_url", reader)
        }
        5 -> {
          // Even though the adapter may return null, a null starts_at is rejected here, so a value
          // of null never reaches the constructor.
          startsAt = nullableOffsetDateTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startsAt", "starts_at", reader)
        }
        6 -> {
          endsAt = nullableOffsetDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endsAt", "ends_at", reader)
        }
        7 -> {
          status = programStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        8 -> {
          contentsPermission = planAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        }
        9 -> {
          // The same required-flag check repeats for all eight enable_* keys; a null for any of
          // them fails at that key.
          enableStamp = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enableStamp", "enable_stamp", reader)
        }
        10 -> {
          enableGmStamp = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enableGmStamp", "enable_gm_stamp", reader)
        }
        11 -> {
          enableRecipe = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enableRecipe", "enable_recipe", reader)
        }
        12 -> {
          enableRecipeButton = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enableRecipeButton", "enable_recipe_button", reader)
        }
        13 -> {
          enableStudioView = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enableStudioView", "enable_studio_view", reader)
        }
        14 -> {
          enableEventTracking = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
        }
        15 -> {
          orientation = episodeOrientationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orientation", "orientation", reader)
        }
        16 -> {
          contentsType = eligibilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsType",
              "contents_type", reader)
        }
        17 -> {
          enableEc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableEc",
              "enable_ec", reader)
        }
        18 -> {
          enableSpecialTalk = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enableSpecialTalk", "enable_special_talk", reader)
        }
        // These three optional keys have no null check. A JSON null and an absent key both give
        // null, matching the nullable constructor arguments.
        19 -> teachers = nullableListOfTeacherAdapter.fromJson(reader)
        20 -> program = nullableProgramAdapter.fromJson(reader)
        21 -> promotionalText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unread by selectName, so the name is skipped first, then its
          // whole value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so if several keys are missing, the first one
    // in this list is reported. For example, an object lacking both "part" and "enable_ec" fails
    // on "part".
    return EpisodeDetailEntity.EndedEpisodesEntity(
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
        promotionalText = promotionalText
    )
  }

  override fun toJson(writer: JsonWriter,
      value: EpisodeDetailEntity.EndedEpisodesEntity?) {
    // A null entity is refused; callers holding a possibly null value must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in the same order as the options table. The three optional ones still
    // pass through their adapters when null, and whether a null key survives depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("part")
    intAdapter.toJson(writer, value.part)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value.coverImageUrl)
    writer.name("starts_at")
    nullableOffsetDateTimeAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    nullableOffsetDateTimeAdapter.toJson(writer, value.endsAt)
    writer.name("status")
    programStatusAdapter.toJson(writer, value.status)
    writer.name("contents_permission")
    planAdapter.toJson(writer, value.contentsPermission)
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
    episodeOrientationAdapter.toJson(writer, value.orientation)
    writer.name("contents_type")
    eligibilityAdapter.toJson(writer, value.contentsType)
    writer.name("enable_ec")
    booleanAdapter.toJson(writer, value.enableEc)
    writer.name("enable_special_talk")
    booleanAdapter.toJson(writer, value.enableSpecialTalk)
    writer.name("teachers")
    nullableListOfTeacherAdapter.toJson(writer, value.teachers)
    writer.name("program")
    nullableProgramAdapter.toJson(writer, value.program)
    writer.name("promotional_text")
    nullableStringAdapter.toJson(writer, value.promotionalText)
    writer.endObject()
  }

  /**
   * The capacity 61 is the label length: 21 for the prefix, 39 for
   * "EpisodeDetailEntity.EndedEpisodesEntity" and one for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
    append("GeneratedJsonAdapter(").append("EpisodeDetailEntity.EndedEpisodesEntity").append(')')
  }
}
