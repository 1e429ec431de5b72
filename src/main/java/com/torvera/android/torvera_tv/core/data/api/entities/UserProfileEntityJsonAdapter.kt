/*
 * Maps UserProfileEntity to and from JSON through Moshi, and all three fields are optional. The
 * name and icon_image_url fields share one nullable string adapter, while user is handed to the
 * UserEntity adapter as a nested object. Missing or null keys leave properties null, so reading
 * accepts an empty object.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileEntity>() {
  private val options: Options = Options.of("name", "icon_image_url", "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableUserEntityAdapter: JsonAdapter<UserEntity?> =
      moshi.adapter(UserEntity::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): UserProfileEntity {
    var name: String? = null
    var iconImageUrl: String? = null
    var user: UserEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unrecognized keys give -1 and are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> iconImageUrl = nullableStringAdapter.fromJson(reader)
        2 -> user = nullableUserEntityAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No checks happen here, so if no keys were read, all three properties stay null.
    return UserProfileEntity(
        name = name,
        iconImageUrl = iconImageUrl,
        user = user
    )
  }

  /**
   * Emits name, icon_image_url and user in that order, and a null entity throws instead of writing
   * a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserProfileEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("icon_image_url")
    nullableStringAdapter.toJson(writer, value.iconImageUrl)
    writer.name("user")
    nullableUserEntityAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserProfileEntity)"
}
