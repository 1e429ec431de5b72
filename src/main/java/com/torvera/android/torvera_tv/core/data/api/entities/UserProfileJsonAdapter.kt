/*
 * Serializes UserProfile to and from JSON through Moshi; it is the two-field counterpart of
 * UserProfileEntity, without the nested user. Both keys go through one nullable string adapter,
 * neither is required, and unknown keys are skipped.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile>() {
  /**
   * Indices 0 and 1 in fromJson follow this order.
   */
  private val options: Options = Options.of("name", "icon_image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Returns a profile even for {}, with both fields null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UserProfile {
    var name: String? = null
    var iconImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> iconImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfile(
        name = name,
        iconImageUrl = iconImageUrl
    )
  }

  /**
   * A null profile throws rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("icon_image_url")
    nullableStringAdapter.toJson(writer, value.iconImageUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserProfile)"
}
