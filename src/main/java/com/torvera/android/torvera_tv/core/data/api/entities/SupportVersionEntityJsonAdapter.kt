/*
 * Maps a JSON object with the keys minimum_version and update_message to SupportVersionEntity and
 * back, sharing one String adapter for both values. Both keys are required: a JSON null fails at
 * once, and a missing key fails after the object closes. Unknown keys are skipped.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportVersionEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SupportVersionEntity>() {
  /**
   * minimum_version is index 0 and update_message is index 1, matching the when branches in
   * fromJson.
   */
  private val options: Options = Options.of("minimum_version", "update_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minimumVersion")

  override fun fromJson(reader: JsonReader): SupportVersionEntity {
    var minimumVersion: String? = null
    var updateMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          minimumVersion = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("minimumVersion", "minimum_version", reader)
        }
        1 -> {
          updateMessage = stringAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("updateMessage", "update_message", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"minimum_version":"x"} leaves updateMessage null, so this throws a
    // missingProperty error naming updateMessage and update_message.
    return SupportVersionEntity(
        minimumVersion = minimumVersion ?:
        throw Util.missingProperty("minimumVersion", "minimum_version", reader),
        updateMessage = updateMessage ?:
        throw Util.missingProperty("updateMessage", "update_message", reader))
  }

  /**
   * Writes both keys in a fixed order. A null entity throws NullPointerException unless the
   * adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SupportVersionEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum_version")
    stringAdapter.toJson(writer, value.minimumVersion)
    writer.name("update_message")
    stringAdapter.toJson(writer, value.updateMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SupportVersionEntity)"
}
