/*
 * Converts RegisterErrorEntity to and from a JSON object with a single integer field,
 * "error_code". Reading walks the object's names, matches each one against a precomputed options
 * table, reads the matched value through Moshi's Int adapter, and skips unknown names together
 * with their values. A missing or null error_code throws, and register's runCatching turns that
 * into null. Writing emits the same single field and rejects a null entity.
 */
package com.torvera.android.torvera_tv.core.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY THIS FILE
 */
internal class CampaignDataRepository_RegisterErrorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignDataRepository.RegisterErrorEntity>() {

  /**
   * selectName returns 0 for "error_code" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "errorCode")

  override fun toString(): String = "GeneratedJsonAdapter(CampaignDataRepository.RegisterErrorEntity)"

  override fun fromJson(reader: JsonReader): CampaignDataRepository.RegisterErrorEntity {
    var errorCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the last value wins.
        0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"x":1,"error_code":40302} skips x and yields errorCode 40302.
    return CampaignDataRepository.RegisterErrorEntity(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CampaignDataRepository.RegisterErrorEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    intAdapter.toJson(writer, value.errorCode)
    writer.endObject()
  }
}
