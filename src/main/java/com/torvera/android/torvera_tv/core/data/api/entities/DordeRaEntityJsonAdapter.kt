/*
 * Reads and writes DordeRaEntity, reusing one Moshi adapter per distinct Kotlin type across its
 * fields. fromJson keeps eleven nullable locals, fills each one as its key appears, and after
 * endObject requires the first eight while passing the last three through as read. toJson walks
 * the same eleven keys with the same shared adapters.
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
import app.live.Plan

/**
 * Maps DordeRaEntity to a snake_case JSON object. Unknown keys are skipped on read, and
 * toJson writes all eleven keys in declaration order.
 */
class DordeRaEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DordeRaEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "part", "cover_image_url", "starts_at", "ends_at", "contents_permission", "program",
      "teachers", "visibility_type")

  /**
   * One Int adapter is shared by id and part.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter is shared by title, description and cover_image_url.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One OffsetDateTime adapter is shared by starts_at and ends_at.
   */
  private val startsAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  private val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter(Plan::class.java,
      emptySet(), "contentsPermission")

  /**
   * The program, teachers and visibility_type adapters feed the three nullable fields, and their
   * results are stored without a null check.
   */
  private val programAdapter: JsonAdapter<Program> = moshi.adapter(Program::class.java, emptySet(),
      "program")

  private val teachersAdapter: JsonAdapter<List<Teacher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(),
      "teachers")

  private val visibilityTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "visibilityType")

  public override fun fromJson(reader: JsonReader): DordeRaEntity {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var part: Int? = null
    var coverImageUrl: String? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var contentsPermission: Plan? = null
    var program: Program? = null
    var teachers: List<Teacher>? = null
    var visibilityType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index is the key's position in options; for example "cover_image_url" gives 4 and
      // "visibility_type" gives 10.
      when (reader.selectName(options)) {
        // Each required key throws unexpectedNull on an explicit JSON null, and a repeated key
        // keeps its last value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> part = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
        4 -> coverImageUrl = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coverImageUrl", "cover_image_url", reader)
        5 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt",
            "starts_at", reader)
        6 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
            "ends_at", reader)
        7 -> contentsPermission = contentsPermissionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentsPermission", "contents_permission", reader)
        // Whatever programAdapter returns, including null, is stored as read, so these three keys
        // may be absent or null without an error.
        8 -> program = programAdapter.fromJson(reader)
        9 -> teachers = teachersAdapter.fromJson(reader)
        10 -> visibilityType = visibilityTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so an object missing both title and part
    // reports title first. Absent optional keys become null.
    return DordeRaEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        part = part ?: throw Util.missingProperty("part", "part", reader),
        coverImageUrl = coverImageUrl ?: throw Util.missingProperty("coverImageUrl",
            "cover_image_url", reader),
        startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
        contentsPermission = contentsPermission ?: throw Util.missingProperty("contentsPermission",
            "contents_permission", reader),
        program = program,
        teachers = teachers,
        visibilityType = visibilityType
    )
  }

  public override fun toJson(writer: JsonWriter, value: DordeRaEntity?) {
    // A null value is refused here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the three optional ones, in the same order as options.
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
    writer.name("contents_permission")
    contentsPermissionAdapter.toJson(writer, value.contentsPermission)
    writer.name("program")
    // value.program may be null, and it is handed to programAdapter as it is.
    programAdapter.toJson(writer, value.program)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value.teachers)
    writer.name("visibility_type")
    visibilityTypeAdapter.toJson(writer, value.visibilityType)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 for "GeneratedJsonAdapter(", plus 21 for "DordeRaEntity", plus 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(43) {
      // The result is always the fixed text GeneratedJsonAdapter(DordeRaEntity).
      append("GeneratedJsonAdapter(").append("DordeRaEntity").append(')') }
}
