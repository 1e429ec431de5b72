/*
 * Converts between JSON objects and UpcomingEpisodeEntity with Moshi. It matches field names
 * through a fixed option table and hands each value to a per-type adapter, which it fetches once
 * from the Moshi instance at construction. Reading collects values into nullable locals and builds
 * the entity only after the object closes. A required field can therefore fail in two ways: for
 * being null in the input or for being absent. Writing emits all thirteen keys in the same order
 * as the option table.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class UpcomingEpisodeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpcomingEpisodeEntity>() {
  /**
   * The key order here defines the indices that selectName returns in fromJson, so reordering or
   * inserting a key means renumbering every branch there. For example, "status" is entry 7 and
   * "teachers" is entry 10.
   */
  private val options: Options = Options.of("id", "title", "description",
      "part", "cover_image_url", "starts_at", "ends_at", "status", "contents_permission",
      "program", "teachers", "visibility_type", "promotional_text")

  /**
   * Shared by id and part, just as stringAdapter below serves title, description and
   * cover_image_url, and offsetDateTimeAdapter serves both timestamps.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  private val statusAdapter: JsonAdapter<ProgramStatus> = moshi.adapter(ProgramStatus::class.java,
      emptySet(), "status")

  private val contentsPermissionAdapter: JsonAdapter<Plan> =
      moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

  private val programAdapter: JsonAdapter<Program?> = moshi.adapter(Program::class.java,
      emptySet(), "program")

  /**
   * Built from a parameterized list type so that Moshi resolves an adapter for Teacher elements
   * rather than for a raw list.
   */
  private val teachersAdapter: JsonAdapter<List<Teacher>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Teacher::class.java),
      emptySet(), "teachers")

  /**
   * Used for both visibility_type and promotional_text, whose values may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "visibilityType")

  override fun fromJson(reader: JsonReader): UpcomingEpisodeEntity {
    // For a required field, null after the loop means its key never appeared, because an explicit
    // JSON null is rejected inside the loop.
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var part: Int? = null
    var coverImageUrl: String? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var status: ProgramStatus? = null
    var contentsPermission: Plan? = null
    var program: Program? = null
    var teachers: List<Teacher>? = null
    var visibilityType: String? = null
    var promotionalText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped along with their values, and a repeated known key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // Required fields throw at once on an explicit JSON null, naming both the Kotlin property
        // and the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        4 -> coverImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImageUrl",
            "cover_image_url", reader)
        5 -> startsAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt",
            "starts_at", reader)
        6 -> endsAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
            "ends_at", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        8 -> contentsPermission = contentsPermissionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        // Optional fields accept null or absence, and both leave the property null.
        9 -> program = programAdapter.fromJson(reader)
        10 -> teachers = teachersAdapter.fromJson(reader)
        11 -> visibilityType = nullableStringAdapter.fromJson(reader)
        12 -> promotionalText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key missing from the input throws here. For example, an object lacking "ends_at"
    // reads fine until this point, then fails on endsAt.
    return UpcomingEpisodeEntity(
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
        program = program,
        teachers = teachers,
        visibilityType = visibilityType,
        promotionalText = promotionalText
    )
  }

  /**
   * Null input throws rather than writing a JSON null, so callers that need to write null must
   * wrap the adapter with nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: UpcomingEpisodeEntity?) {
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
    writer.name("program")
    programAdapter.toJson(writer, value.program)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value.teachers)
    writer.name("visibility_type")
    nullableStringAdapter.toJson(writer, value.visibilityType)
    writer.name("promotional_text")
    nullableStringAdapter.toJson(writer, value.promotionalText)
    writer.endObject()
  }

  /**
   * Identifies this adapter by its entity type when printed, for example in debug output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(UpcomingEpisodeEntity)"
}
