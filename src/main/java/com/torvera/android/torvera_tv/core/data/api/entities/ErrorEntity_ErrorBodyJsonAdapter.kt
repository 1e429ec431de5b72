/*
 * Maps the server's error JSON onto ErrorBody, where error_code and message are required and the
 * second-account token object and device id are optional. Reading collects each known key into a
 * local and skips unknown ones. It builds the body only once the object closes, so required fields
 * are checked at the end.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity.AnotherAccountBody
import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity.ErrorBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorEntity_ErrorBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorBody>() {
  /**
   * Indices 0 to 3 follow this order and drive the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "message",
      "another_account_oauth_token", "another_account_device_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val anotherAccountBodyAdapter: JsonAdapter<AnotherAccountBody?> =
      moshi.adapter(AnotherAccountBody::class.java, emptySet(), "anotherAccount")

  /**
   * This is the same String lookup as stringAdapter; only the callers differ, since here a null
   * result is kept instead of thrown.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "anotherAccountDeviceId")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorEntity.ErrorBody)"

  override fun fromJson(reader: JsonReader): ErrorBody? {
    var errorCode: Int? = null
    var message: String? = null
    var anotherAccount: AnotherAccountBody? = null
    var anotherAccountDeviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "error_code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // The nested object is decoded by the AnotherAccountBody adapter, whose own required-token
        // checks can throw from inside this loop.
        2 -> anotherAccount = anotherAccountBodyAdapter.fromJson(reader)
        3 -> anotherAccountDeviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so new server
          // fields do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without error_code or message throws here, which fromThrowable catches and turns into
    // errorCode -1.
    return ErrorBody(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        anotherAccount = anotherAccount,
        anotherAccountDeviceId = anotherAccountDeviceId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written in the same order they are read.
    writer.beginObject()
    writer.name("error_code")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("another_account_oauth_token")
    anotherAccountBodyAdapter.toJson(writer, value_.anotherAccount)
    writer.name("another_account_device_id")
    nullableStringAdapter.toJson(writer, value_.anotherAccountDeviceId)
    writer.endObject()
  }
}
