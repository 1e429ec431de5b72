/*
 * Reads and writes the two-token object nested under another_account_oauth_token, mapping
 * access_token and refresh_token onto AnotherAccountBody. Both tokens are required, so a null or
 * missing one throws rather than yielding a partial value.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity.AnotherAccountBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorEntity_AnotherAccountBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnotherAccountBody>() {
  /**
   * selectName returns each key's index in this list, so reordering it would swap the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorEntity.AnotherAccountBody)"

  override fun fromJson(reader: JsonReader): AnotherAccountBody? {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught only after the loop.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when a key never appeared; ErrorBody decoding then fails in turn, and fromThrowable
    // reports errorCode -1.
    return AnotherAccountBody(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnotherAccountBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order the options list reads them.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
