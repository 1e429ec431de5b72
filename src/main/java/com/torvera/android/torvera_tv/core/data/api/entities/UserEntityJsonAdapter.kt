/*
 * Reads and writes UserEntity JSON through Moshi, using a three-key option table to route values
 * to an int adapter, a strict boolean adapter and a nullable boolean adapter. The id and
 * gold_subscriber fields are required and platinum_subscriber is optional. Writing emits all three
 * keys in table order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserEntity>() {
  private val options: Options = Options.of("id", "gold_subscriber", "platinum_subscriber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "goldSubscriber")

  /**
   * Looks up the boxed Boolean type, matching the nullable platinumSubscriber property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "platinumSubscriber")

  override fun fromJson(reader: JsonReader): UserEntity {
    var id: Int? = null
    var goldSubscriber: Boolean? = null
    var platinumSubscriber: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the option order, and -1 marks an unknown key, which is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> goldSubscriber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "goldSubscriber", "gold_subscriber", reader)
        // A null or absent platinum_subscriber leaves the property null. The two required fields
        // instead throw, on an explicit null here or on absence below.
        2 -> platinumSubscriber = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        goldSubscriber = goldSubscriber ?: throw Util.missingProperty("goldSubscriber",
            "gold_subscriber", reader),
        platinumSubscriber = platinumSubscriber
    )
  }

  /**
   * Writing a null entity throws, so wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value: UserEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("gold_subscriber")
    booleanAdapter.toJson(writer, value.goldSubscriber)
    writer.name("platinum_subscriber")
    nullableBooleanAdapter.toJson(writer, value.platinumSubscriber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserEntity)"
}
