/*
 * Converts JSON objects to and from PlanningEpisodeEntity. fromJson walks the object once,
 * matching keys through the options table and storing each value in a nullable local. Unknown keys
 * are skipped. After the object closes it builds the entity, throwing for any of the six required
 * fields left unset. toJson passes all ten properties, in table order, to the same delegate
 * adapters, which are created once per adapter instance.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlanningEpisodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlanningEpisodeEntity>() {

  /**
   * Indices follow this list: selectName returns 6 for "planning_text", which branch 6 stores.
   * Changing the order means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id", "title", "description",
    "part", "cover_image_url",
    "program",
    "planning_text",
    "teachers",
    "visibility_type",
    "promotional_text"
  )

  /**
   * Shared by id and part.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "id"
  )

  /**
   * Shared by the four required strings: title, description, cover_image_url and planning_text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "title"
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
   * Also used for promotional_text.
   */
  private val visibilityTypeAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "visibilityType"
  )

  /**
   * Required strings and ints throw unexpectedNull when their adapter yields null, while program,
   * teachers, visibility_type and promotional_text accept null. Example:
   * {"id":1,"title":"a","description":"b","part":2,"cover_image_url":"c","planning_text":"d"}
   * gives an entity whose four optional fields are null. Dropping planning_text from that input
   * instead throws missingProperty. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): PlanningEpisodeEntity? {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var part: Int? = null
    var coverImageUrl: String? = null
    var program: Program? = null
    var planningText: String? = null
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
        2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "description", "description", reader
        )
        3 -> part = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "part", "part", reader
        )
        4 -> coverImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "coverImageUrl", "cover_image_url", reader
        )
        5 -> program = programAdapter.fromJson(reader)
        6 -> planningText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "planningText", "planning_text", reader
        )
        7 -> teachers = teachersAdapter.fromJson(reader)
        8 -> visibilityType = visibilityTypeAdapter.fromJson(reader)
        9 -> promotionalText = visibilityTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still unread after selectName returns -1, hence skipName before
          // skipValue.
          reader.skipValue()
        }
      }
    }
    // Presence checks happen only here, after the closing brace, in constructor order.
    reader.endObject()
    return PlanningEpisodeEntity(
      id = id ?: throw missingProperty("id", "id", reader),
      title = title ?: throw missingProperty("title", "title", reader),
      description = description
        ?: throw missingProperty("description", "description", reader),
      part = part ?: throw missingProperty("part", "part", reader),
      coverImageUrl = coverImageUrl
        ?: throw missingProperty("coverImageUrl", "cover_image_url", reader),
      program = program,
      planningText = planningText
        ?: throw missingProperty("planningText", "planning_text", reader),
      teachers = teachers,
      visibilityType = visibilityType,
      promotionalText = promotionalText
    )
  }

  /**
   * Names all ten keys in table order and hands each property, optional ones included, to its
   * delegate. A null entity throws instead of producing output.
   */
  override fun toJson(writer: JsonWriter, value_: PlanningEpisodeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("part")
    intAdapter.toJson(writer, value_.part)
    writer.name("cover_image_url")
    stringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("program")
    programAdapter.toJson(writer, value_.program)
    writer.name("planning_text")
    stringAdapter.toJson(writer, value_.planningText)
    writer.name("teachers")
    teachersAdapter.toJson(writer, value_.teachers)
    writer.name("visibility_type")
    visibilityTypeAdapter.toJson(writer, value_.visibilityType)
    writer.name("promotional_text")
    visibilityTypeAdapter.toJson(writer, value_.promotionalText)
    writer.endObject()
  }

  /**
   * Fixed label shown when the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(PlanningEpisodeEntity)"
  }
}
