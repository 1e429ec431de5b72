/*
 * Converts between a JSON object and SubscribingEpisodesEntity through delegate adapters, one for
 * each value type, obtained from the Moshi instance at construction. fromJson walks the object's
 * keys in whatever order they arrive and matches each one against the options table by index. It
 * stores each decoded value in a local nullable variable and builds the entity only after the
 * closing brace, once every required field has been checked. toJson goes the other way, writing
 * all twenty-one keys in the fixed options order. No per-call state is kept in fields, so one
 * instance can serve many reads and writes.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import com.squareup.moshi.Types

class SubscribingEpisodesEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscribingEpisodesEntity>() {
  /**
   * The position of each key in this list is the index that selectName returns, and the numbered
   * when branches in fromJson depend on it. For example, "cover_image_url" is fifth, so it arrives
   * as 4 and fills coverImageUrl. Inserting or reordering a key here means renumbering those
   * branches as well.
   */
  private val options: Options = Options.of("id", "title", "description", "part",
      "cover_image_url", "starts_at", "ends_at", "status", "contents_permission",
      "enable_stamp", "enable_gm_stamp", "enable_recipe", "enable_recipe_button",
      "enable_studio_view", "enable_event_tracking", "orientation", "contents_type", "ended_at",
      "teachers", "program", "promotional_text")

  /**
   * Shared by id and part. The trailing string only names the property in Moshi's error message if
   * no adapter can be found for the type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * One String adapter serves title, description and cover_image_url, while promotional_text gets
   * its own instance below even though the type is the same.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both starts_at and ends_at. Moshi has no built-in OffsetDateTime adapter, so the text
   * format depends on whatever adapter was registered with the Moshi instance. Construction fails
   * if none was registered.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  private val statusAdapter: JsonAdapter<ProgramStatus> =
      moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

  private val contentsPermissionAdapter: JsonAdapter<Plan> =
      moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

  /**
   * Primitive Boolean adapter shared by all six enable_ flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enableStamp")

  private val orientationAdapter: JsonAdapter<EpisodeOrientation> =
      moshi.adapter(EpisodeOrientation::class.java, emptySet(), "orientation")

  private val contentsTypeAdapter: JsonAdapter<Eligibility> =
      moshi.adapter(Eligibility::class.java, emptySet(), "contentsType")

  /**
   * A second OffsetDateTime lookup, used only for ended_at. Unlike the starts_at and ends_at pair,
   * its result is never null-checked.
   */
  private val endedAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "endedAt")

  // List<Teacher> type
  private val teachersAdapter: JsonAdapter<List<Teacher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(),
      "teachers")

  private val programAdapter: JsonAdapter<Program> =
      moshi.adapter(Program::class.java, emptySet(), "program")

  /**
   * Its result is stored without a null check, so promotional_text may be null or absent.
   */
  private val promotionalTextAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "promotionalText")

  /**
   * Fills one local per property while scanning the object, then builds the entity. A required key
   * that is present with a JSON null fails immediately through unexpectedNull. A required key that
   * never appears fails after endObject through missingProperty. Both errors carry the Kotlin name
   * and the JSON key. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): SubscribingEpisodesEntity {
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
    var endedAt: OffsetDateTime? = null
    var teachers: List<Teacher>? = null
    var program: Program? = null
    var promotionalText: String? = null
    // Consumes the opening brace. Each loop pass must consume exactly one name and its value so
    // that the reader stays aligned with the object.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1 without consuming the name. That is why
      // the unknown branch skips both the name and its value, so extra fields are ignored rather
      // than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Every required field follows this pattern: a JSON null throws here at once instead of
          // waiting for the missing-property check at the end.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("description", "description", reader)
        }
        3 -> {
          part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        }
        4 -> {
          coverImageUrl = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("coverImageUrl", "cover_image_url", reader)
        }
        5 -> {
          startsAt = offsetDateTimeAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("startsAt", "starts_at", reader)
        }
        6 -> {
          endsAt = offsetDateTimeAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("endsAt", "ends_at", reader)
        }
        7 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        8 -> {
          contentsPermission = contentsPermissionAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        }
        9 -> {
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
          enableEventTracking = booleanAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
        }
        15 -> {
          orientation = orientationAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("orientation", "orientation", reader)
        }
        16 -> {
          contentsType = contentsTypeAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("contentsType", "contents_type", reader)
        }
        17 -> {
          // ended_at and the three entries after it are optional. Absence or a JSON null leaves
          // the local null, and that null is passed to the entity unchanged.
          endedAt = endedAtAdapter.fromJson(reader)
        }
        18 -> {
          teachers = teachersAdapter.fromJson(reader)
        }
        19 -> {
          program = programAdapter.fromJson(reader)
        }
        20 -> {
          promotionalText = promotionalTextAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared. For example, a body with
    // every key except part reaches this point with part null, so construction stops with a
    // missingProperty error naming part.
    return SubscribingEpisodesEntity(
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
        endedAt = endedAt,
        teachers = teachers,
        program = program,
        promotionalText = promotionalText)
  }

  /**
   * Writes every property under its JSON key in the fixed options order, whatever order the object
   * was read in. A null entity is refused, so callers that may pass null must use nullSafe() on
   * this adapter.
   */
  override fun toJson(writer: JsonWriter, value: SubscribingEpisodesEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    offsetDateTimeAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    offsetDateTimeAdapter.toJson(writer, value.endsAt)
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
    writer.name("ended_at")
    // The four optional fields are written by name even when null. How a null value is emitted is
    // left to the delegate adapter and the writer's null settings.
    endedAtAdapter.toJson(writer, value.endedAt)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value.teachers)
    writer.name("program")
    programAdapter.toJson(writer, value.program)
    writer.name("promotional_text")
    promotionalTextAdapter.toJson(writer, value.promotionalText)
    writer.endObject()
  }

  /**
   * Fixed label returned when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(SubscribingEpisodesEntity)"
}
