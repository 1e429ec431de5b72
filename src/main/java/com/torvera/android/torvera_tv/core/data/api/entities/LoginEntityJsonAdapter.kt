/*
 * Reads and writes LoginEntity as a JSON object through Moshi's streaming API. The constructor
 * looks up one delegate per property. fromJson matches keys to the options table by index, holds
 * the values in nullable locals and builds the entity after the object closes. toJson writes the
 * four keys back in the same order. All four properties are required, so a JSON null or an absent
 * key fails the parse.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEntity>() {
  /**
   * Indices 0 to 3 here are the when branches in fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "message_token",
      "user_profile", "gold_subscriber")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val messageTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "messageToken")

  private val userProfileAdapter: JsonAdapter<UserProfile> = moshi.adapter(UserProfile::class.java,
      emptySet(), "userProfile")

  private val goldSubscriberAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "goldSubscriber")

  override fun fromJson(reader: JsonReader): LoginEntity {
    reader.beginObject()
    var id: Int? = null
    var messageToken: String? = null
    var userProfile: UserProfile? = null
    var goldSubscriber: Boolean? = null
    while (reader.hasNext()) {
      // A null value throws unexpectedNull at once. A name not in options comes back as -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> messageToken = messageTokenAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageToken", "message_token", reader)
        2 -> userProfile = userProfileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userProfile", "user_profile", reader)
        3 -> goldSubscriber = goldSubscriberAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("goldSubscriber", "gold_subscriber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty. For example, a
    // body without gold_subscriber fails on it after endObject.
    return LoginEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        messageToken = messageToken ?: throw Util.missingProperty("messageToken", "message_token",
            reader),
        userProfile = userProfile ?: throw Util.missingProperty("userProfile", "user_profile",
            reader),
        goldSubscriber = goldSubscriber ?: throw Util.missingProperty("goldSubscriber",
            "gold_subscriber", reader)
    )
  }

  /**
   * Refuses null values; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value: LoginEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("message_token")
    messageTokenAdapter.toJson(writer, value.messageToken)
    writer.name("user_profile")
    userProfileAdapter.toJson(writer, value.userProfile)
    writer.name("gold_subscriber")
    goldSubscriberAdapter.toJson(writer, value.goldSubscriber)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "LoginEntity" and 1 for ')'.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginEntity").append(')')
    }
}
