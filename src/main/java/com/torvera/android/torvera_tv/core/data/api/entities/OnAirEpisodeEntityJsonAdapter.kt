/*
 * Converts between JSON objects and OnAirEpisodeEntity values for Moshi. Delegate adapters are
 * built once from the supplied Moshi and shared by fromJson and toJson. The options table maps
 * each snake_case key to an index, and fromJson's when branches depend on those indices. fromJson
 * stores each value in a nullable local and skips unknown keys. Only after the object closes does
 * it check that the ten required fields were seen, throwing if any is missing. toJson writes all
 * fourteen keys in the same fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnAirEpisodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OnAirEpisodeEntity>() {

  /**
   * Key order here is an invariant because selectName returns the position in this list. Index 7
   * must stay "starts_at" to match branch 7 below. Inserting or reordering a key without
   * renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id", "title", "part",
    "contents_permission", "user_count", "comment_count", "cover_image_url",
    "starts_at", "ends_at", "status",
    "program",
    "teachers",
    "visibility_type",
    "promotional_text"
  )

  /**
   * Shared by the four Int fields id, part, user_count and comment_count; the field name passed is
   * the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "id"
  )

  /**
   * Shared by title and cover_image_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "title"
  )

  private val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter(
    Plan::class.java,
    emptySet(),
    "contentsPermission"
  )

  /**
   * Also decodes and encodes ends_at, since both timestamps are OffsetDateTime values.
   */
  private val startsAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
    OffsetDateTime::class.java,
    emptySet(),
    "startsAt"
  )

  private val statusAdapter: JsonAdapter<ProgramStatus> = moshi.adapter(
    ProgramStatus::class.java,
    emptySet(),
    "status"
  )

  private val programAdapter: JsonAdapter<Program> = moshi.adapter(
    Program::class.java,
    emptySet(),
    "program"
  )

  private val teachersAdapter: JsonAdapter<List<Teacher>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, Teacher::class.java),
    emptySet(),
    "teachers"
  )

  /**
   * Also handles promotional_text; both are optional strings, so results from this adapter are
   * stored without a null check.
   */
  private val visibilityTypeAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "visibilityType"
  )

  /**
   * Reads one object in a single pass, so keys may arrive in any order. A repeated key overwrites
   * the earlier value: {"id":3,"id":4,...} yields id 4. A required field throws at once if its
   * adapter returns null, and again through missingProperty at the end if the key never appeared.
   * The four optional fields stay null when they are absent or null.
   */
  override fun fromJson(reader: JsonReader): OnAirEpisodeEntity? {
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
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "id", "id", reader
        )
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "title", "title", reader
        )
        2 -> part = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "part", "part", reader
        )
        3 -> contentsPermission =
          contentsPermissionAdapter.fromJson(reader) ?: throw unexpectedNull(
            "contentsPermission", "contents_permission", reader
          )
        4 -> userCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "userCount", "user_count", reader
        )
        5 -> commentCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "commentCount", "comment_count", reader
        )
        6 -> coverImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "coverImageUrl", "cover_image_url", reader
        )
        7 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw unexpectedNull(
          "startsAt", "starts_at", reader
        )
        8 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw unexpectedNull(
          "endsAt", "ends_at", reader
        )
        9 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull(
          "status", "status", reader
        )
        10 -> program = programAdapter.fromJson(reader)
        11 -> teachers = teachersAdapter.fromJson(reader)
        12 -> visibilityType = visibilityTypeAdapter.fromJson(reader)
        13 -> promotionalText = visibilityTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run before skipValue; for
          // example "extra":{"a":1} is dropped whole, nested object included.
          reader.skipValue()
        }
      }
    }
    // Presence checks run only after the closing brace is consumed, in the constructor argument
    // order below. A body lacking both id and title therefore reports id.
    reader.endObject()
    return OnAirEpisodeEntity(
      id = id ?: throw missingProperty("id", "id", reader),
      title = title ?: throw missingProperty("title", "title", reader),
      part = part ?: throw missingProperty("part", "part", reader),
      contentsPermission = contentsPermission
        ?: throw missingProperty("contentsPermission", "contents_permission", reader),
      userCount = userCount
        ?: throw missingProperty("userCount", "user_count", reader),
      commentCount = commentCount
        ?: throw missingProperty("commentCount", "comment_count", reader),
      coverImageUrl = coverImageUrl
        ?: throw missingProperty("coverImageUrl", "cover_image_url", reader),
      startsAt = startsAt ?: throw missingProperty("startsAt", "starts_at", reader),
      endsAt = endsAt ?: throw missingProperty("endsAt", "ends_at", reader),
      status = status ?: throw missingProperty("status", "status", reader),
      program = program,
      teachers = teachers,
      visibilityType = visibilityType,
      promotionalText = promotionalText
    )
  }

  /**
   * Passes each of the fourteen properties, optional ones included, to its delegate in the same
   * order as the options table. A null entity throws because this adapter is not itself null-safe;
   * callers needing nulls wrap it with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: OnAirEpisodeEntity?) {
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
    writer.name("program")
    programAdapter.toJson(writer, value_.program)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value_.teachers)
    writer.name("visibility_type")
    visibilityTypeAdapter.toJson(writer, value_.visibilityType)
    writer.name("promotional_text")
    visibilityTypeAdapter.toJson(writer, value_.promotionalText)
    writer.endObject()
  }

  /**
   * Fixed label naming the adapted type, shown when the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(OnAirEpisodeEntity)"
  }
}
