/*
 * Reads and writes SubscriptionSynchronizationsEntity as JSON through four delegate adapters taken
 * from Moshi at construction. fromJson collects values by key index in any order, skipping unknown
 * keys. It rejects nulls only for user, synchronized and require_restore, and builds the entity
 * after endObject. toJson writes all six keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionSynchronizationsEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionSynchronizationsEntity>() {
  /**
   * Indices 0 to 5 here must match the when branches in fromJson. For example, the JSON key
   * synchronized is index 1 and fills subscriptionSynchronized.
   */
  private val options: Options = Options.of("user", "synchronized", "require_restore", "message",
      "initial_gold_subscriber", "new_gold_subscriber")

  private val userAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java,
      emptySet(), "user")

  /**
   * Primitive Boolean adapter, shared by the two required flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "subscriptionSynchronized")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Boxed Boolean type, so the two gold-subscriber values can come back as null instead of being
   * forced to a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "initialGoldSubscriber")

  /**
   * A JSON null for a required key throws at once. A required key that is absent throws only after
   * the object closes. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SubscriptionSynchronizationsEntity {
    var user: UserEntity? = null
    var subscriptionSynchronized: Boolean? = null
    var requireRestore: Boolean? = null
    var message: String? = null
    var initialGoldSubscriber: Boolean? = null
    var newGoldSubscriber: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        1 -> {
          subscriptionSynchronized = booleanAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("subscriptionSynchronized", "synchronized", reader)
        }
        2 -> {
          requireRestore = booleanAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("requireRestore", "require_restore", reader)
        }
        3 -> {
          // message is read without a null check, so a JSON null or an absent key both leave it
          // null, and the same holds for the two gold flags below.
          message = stringAdapter.fromJson(reader)
        }
        4 -> {
          initialGoldSubscriber = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          newGoldSubscriber = nullableBooleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // user, synchronized and require_restore must all have been seen. For example, a body holding
    // only user and synchronized fails here with a missingProperty error for requireRestore.
    return SubscriptionSynchronizationsEntity(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        subscriptionSynchronized = subscriptionSynchronized ?:
        throw Util.missingProperty("subscriptionSynchronized", "synchronized", reader),
        requireRestore = requireRestore ?:
        throw Util.missingProperty("requireRestore", "require_restore", reader),
        message = message,
        initialGoldSubscriber = initialGoldSubscriber,
        newGoldSubscriber = newGoldSubscriber)
  }

  /**
   * A null entity throws. Otherwise every key is written, including the three nullable ones.
   */
  override fun toJson(writer: JsonWriter, value: SubscriptionSynchronizationsEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("synchronized")
    booleanAdapter.toJson(writer, value.subscriptionSynchronized)
    writer.name("require_restore")
    booleanAdapter.toJson(writer, value.requireRestore)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("initial_gold_subscriber")
    nullableBooleanAdapter.toJson(writer, value.initialGoldSubscriber)
    writer.name("new_gold_subscriber")
    nullableBooleanAdapter.toJson(writer, value.newGoldSubscriber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionSynchronizationsEntity)"
}
