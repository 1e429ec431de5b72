/*
 * Converts OnAirBannerEntity to and from JSON by mapping each wire name to a property by hand. The
 * constructor asks Moshi once for one delegate adapter per distinct property type, and fromJson
 * and toJson reuse each delegate for every field of that type. fromJson matches names against a
 * fixed options table and keeps values in local nullable slots. It builds the entity only after
 * the object closes, so it can check the required fields together. toJson writes all fourteen
 * names in declaration order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnAirBannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnAirBannerEntity>() {
  /**
   * The position of each name here must match the when branches in fromJson, because selectName
   * returns that position; for example, "status" gives 9. Inserting or reordering a name without
   * renumbering the branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "part",
      "contents_permission", "user_count", "comment_count", "cover_image_url", "starts_at", "ends_at",
      "status", "program", "teachers", "visibility_type", "promotional_text")

  /**
   * One Int delegate serves id, part, user_count and comment_count, so the last argument names
   * only the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val contentsPermissionAdapter: JsonAdapter<Plan> =
      moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

  /**
   * This delegate also reads and writes ends_at, since both timestamps are OffsetDateTime. The
   * Moshi instance must be able to supply an OffsetDateTime adapter, or building this class fails.
   */
  private val startsAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

  private val statusAdapter: JsonAdapter<ProgramStatus> =
      moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

  private val programAdapter: JsonAdapter<Program?> = moshi.adapter(Program::class.java, emptySet(),
      "program")

  /**
   * The parameterized type keeps Teacher as the element type, so each list entry decodes as a
   * Teacher instead of losing its type to erasure.
   */
  private val teachersAdapter: JsonAdapter<List<Teacher>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java), emptySet(),
      "teachers")

  /**
   * Serves both visibility_type and promotional_text, which may be missing or null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "visibilityType")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OnAirBannerEntity").append(')') }

  /**
   * If a required field is present but null, unexpectedNull fails at once; if it never appears,
   * missingProperty fails only after endObject. When a name repeats, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): OnAirBannerEntity {
    // Every property starts unset; required ones are checked after the object is read
    var id: Int? = null
    var title: String? = null
    var part: Int? = null
    var contentsPermission: Plan? = null
    var userCount: Int? = null
    var commentCount: Int? = null
    var coverImageUrl: String? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var status: ProgramStatus? = null
    var program: Program? = null
    var teachers: List<Teacher>? = null
    var visibilityType: String? = null
    var promotionalText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val newValue0 = intAdapter.fromJson(reader)
          if (newValue0 == null) throw Util.unexpectedNull("id", "id", reader)
          id = newValue0
        }
        1 -> {
          val newValue1 = stringAdapter.fromJson(reader)
          if (newValue1 == null) throw Util.unexpectedNull("title", "title", reader)
          title = newValue1
        }
        2 -> {
          val newValue2 = intAdapter.fromJson(reader)
          if (newValue2 == null) throw Util.unexpectedNull("part", "part", reader)
          part = newValue2
        }
        3 -> {
          val newValue3 = contentsPermissionAdapter.fromJson(reader)
          if (newValue3 == null) throw Util.unexpectedNull("contentsPermission",
              "contents_permission", reader)
          contentsPermission = newValue3
        }
        4 -> {
          val newValue4 = intAdapter.fromJson(reader)
          if (newValue4 == null) throw Util.unexpectedNull("userCount", "user_count", reader)
          userCount = newValue4
        }
        5 -> {
          val newValue5 = intAdapter.fromJson(reader)
          if (newValue5 == null) throw Util.unexpectedNull("commentCount", "comment_count",
              reader)
          commentCount = newValue5
        }
        6 -> {
          val newValue6 = stringAdapter.fromJson(reader)
          if (newValue6 == null) throw Util.unexpectedNull("coverImageUrl", "cover_image_url",
              reader)
          coverImageUrl = newValue6
        }
        7 -> {
          val newValue7 = startsAtAdapter.fromJson(reader)
          if (newValue7 == null) throw Util.unexpectedNull("startsAt", "starts_at", reader)
          startsAt = newValue7
        }
        8 -> {
          // Reuses the startsAt delegate because both fields have the same type.
          val newValue8 = startsAtAdapter.fromJson(reader)
          if (newValue8 == null) throw Util.unexpectedNull("endsAt", "ends_at", reader)
          endsAt = newValue8
        }
        9 -> {
          val newValue9 = statusAdapter.fromJson(reader)
          if (newValue9 == null) throw Util.unexpectedNull("status", "status", reader)
          status = newValue9
        }
        10 -> {
          // Optional fields have no null check: an explicit null leaves the slot null, the same as
          // an absent field.
          val newValue10 = programAdapter.fromJson(reader)
          program = newValue10
        }
        11 -> {
          val newValue11 = teachersAdapter.fromJson(reader)
          teachers = newValue11
        }
        12 -> {
          val newValue12 = nullableStringAdapter.fromJson(reader)
          visibilityType = newValue12
        }
        13 -> {
          val newValue13 = nullableStringAdapter.fromJson(reader)
          promotionalText = newValue13
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name it fails to match, so skipName must run first. skipValue
          // then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so when several required fields are absent the error
    // names the first. For example, a body missing both title and status reports title.
    return OnAirBannerEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        part = part ?: throw Util.missingProperty("part", "part", reader),
        contentsPermission = contentsPermission ?: throw
            Util.missingProperty("contentsPermission", "contents_permission", reader),
        userCount = userCount ?: throw Util.missingProperty("userCount", "user_count", reader),
        commentCount = commentCount ?: throw Util.missingProperty("commentCount",
            "comment_count", reader),
        coverImageUrl = coverImageUrl ?: throw Util.missingProperty("coverImageUrl",
            "cover_image_url", reader),
        startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        program = program,
        teachers = teachers,
        visibilityType = visibilityType,
        promotionalText = promotionalText
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnAirBannerEntity?) {
    // There is no object to write for a null entity; wrapping this adapter with nullSafe() handles
    // null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("part")
    intAdapter.toJson(writer, value_.part)
    writer.name("contents_permission")
    contentsPermissionAdapter.toJson(writer, value_.contentsPermission)
    writer.name("user_count")
    intAdapter.toJson(writer, value_.userCount)
    writer.name("comment_count")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("starts_at")
    startsAtAdapter.toJson(writer, value_.startsAt)
    writer.name("ends_at")
    startsAtAdapter.toJson(writer, value_.endsAt)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    // Optional values go through their delegates even when null, so whether a null appears in the
    // output depends on the delegate and the writer's null settings.
    writer.name("program")
    programAdapter.toJson(writer, value_.program)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value_.teachers)
    writer.name("visibility_type")
    nullableStringAdapter.toJson(writer, value_.visibilityType)
    writer.name("promotional_text")
    nullableStringAdapter.toJson(writer, value_.promotionalText)
    writer.endObject()
  }
}
