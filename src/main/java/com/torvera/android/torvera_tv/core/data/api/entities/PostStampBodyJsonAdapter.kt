/*
 * Moshi adapter mapping the keys stamp_id and posted_at to PostStampBody and back. fromJson reads
 * the keys in any order into nullable locals, skipping any others, then requires both. toJson
 * writes them in options order through one Int and one String adapter.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PostStampBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PostStampBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "stamp_id", "posted_at"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "stampId"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "postedAt"
  )

  /**
   * Example: {"posted_at":"x","stamp_id":7,"extra":0} gives stampId 7 and postedAt "x", with extra
   * skipped. Omitting stamp_id throws missingProperty once the object ends, and a null for either
   * key throws unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): PostStampBody? {
    var stampId: Int? = null
    var postedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stampId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
          "stampId", "stamp_id", reader
        )
        1 -> postedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "postedAt", "posted_at", reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostStampBody(
      stampId = stampId ?: throw missingProperty("stampId", "stamp_id", reader),
      postedAt = postedAt ?: throw missingProperty("postedAt", "posted_at", reader)
    )
  }

  /**
   * A null body throws, so wrap with nullSafe for nullable values. stamp_id is always written
   * before posted_at.
   */
  override fun toJson(writer: JsonWriter, value_: PostStampBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stamp_id")
    intAdapter.toJson(writer, value_.stampId)
    writer.name("posted_at")
    stringAdapter.toJson(writer, value_.postedAt)
    writer.endObject()
  }

  /**
   * Fixed label shown when the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(PostStampBody)"
  }
}
