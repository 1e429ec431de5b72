/*
 * Converts SpecialTalkAttendee to and from a JSON object with Moshi. Decoding reads keys in any
 * order into nullable locals by matching each key against a fixed options table. It builds the
 * object only after the whole JSON object has been consumed. Encoding writes all five keys in a
 * fixed order through the shared int and string adapters.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkAttendeeJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialTalkAttendee>() {
  /**
   * The order of these names sets the indices that selectName returns, and the when branches below
   * rely on them. Reordering one list without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "user_id",
      "user_name",
      "user_icon_image_url",
      "special_talk_user_id")
  /**
   * One int adapter serves all three integer fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun toString(): String = "GeneratedJsonAdapter(SpecialTalkAttendee)"

  override fun fromJson(reader: JsonReader): SpecialTalkAttendee {
    var id: Int? = null
    var userId: Int? = null
    var userName: String? = null
    var userIconImageUrl: String? = null
    var specialTalkMeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) 
        1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader) 
        2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader) 
        3 -> userIconImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "userIconImageUrl", "user_icon_image_url", reader) 
        4 -> specialTalkMeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "specialTalkMeId", "special_talk_user_id", reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are dropped along with their whole value, so extra fields in the
          // payload do not fail decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that was never seen leaves its local null, and that throws here with both the
    // property name and its JSON key.
    return SpecialTalkAttendee(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
        userIconImageUrl = userIconImageUrl ?: throw Util.missingProperty("userIconImageUrl",
            "user_icon_image_url", reader),
        specialTalkMeId = specialTalkMeId ?: throw Util.missingProperty("specialTalkMeId",
            "special_talk_user_id", reader)
    )
  }

  /**
   * The output always has all five keys, in the order id, user_id, user_name, user_icon_image_url,
   * special_talk_user_id.
   */
  override fun toJson(writer: JsonWriter, value: SpecialTalkAttendee?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("user_icon_image_url")
    stringAdapter.toJson(writer, value.userIconImageUrl)
    writer.name("special_talk_user_id")
    intAdapter.toJson(writer, value.specialTalkMeId)
    writer.endObject()
  }
}
