/*
 * Reads and writes AccountMergeSubscriptionEntity for Moshi. It keys on the same two JSON names as
 * the AccountMerge adapter, delegates each value to a String or Boolean adapter, and tracks in one
 * mask bit whether the flag was sent. If the flag was missing, it builds the object through the
 * reflected default constructor. The constructor is looked up once and then kept.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountMergeSubscriptionEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<AccountMergeSubscriptionEntity>() {
    /**
     * The when branches below use these option indices, so the two lists must stay in the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_user_device_identifier",
            "allow_merge_to_device_id_only_user")

    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    /**
     * A non-null Boolean adapter; a JSON null for the flag throws unexpectedNull rather than
     * falling back to true.
     */
    private val allowMergeToDeviceIdOnlyUserAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "allowMergeToDeviceIdOnlyUser")

    @Volatile
    private var constructorRef: Constructor<AccountMergeSubscriptionEntity>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AccountMergeSubscriptionEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountMergeSubscriptionEntity {
        var deviceId: String? = null
        var allowMergeToDeviceIdOnlyUser: Boolean? = false
        // The mask starts with all bits set; only bit 1 (the flag) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null device identifier fails at once, while an absent one fails after
                // endObject with missingProperty.
                0 -> deviceId = deviceIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceId", "from_user_device_identifier", reader)
                1 -> {
                    allowMergeToDeviceIdOnlyUser = allowMergeToDeviceIdOnlyUserAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowMergeToDeviceIdOnlyUser",
                                    "allow_merge_to_device_id_only_user", reader)
                    // After this line, mask0 equals 0xFFFFFFFD, the exact value the check after
                    // the loop tests for.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // skipName must come before skipValue, because the reader is still on the
                    // unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            AccountMergeSubscriptionEntity(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "from_user_device_identifier", reader),
                    allowMergeToDeviceIdOnlyUser = allowMergeToDeviceIdOnlyUser as Boolean
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AccountMergeSubscriptionEntity::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The allowMergeToDeviceIdOnlyUser argument is still false, but mask bit 1 is set, so
            // the constructor ignores it and uses true.
            localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "from_user_device_identifier", reader),
                    allowMergeToDeviceIdOnlyUser,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountMergeSubscriptionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_user_device_identifier")
        deviceIdAdapter.toJson(writer, value.deviceId)
        writer.name("allow_merge_to_device_id_only_user")
        // Always writes the flag, including when it holds the default true.
        allowMergeToDeviceIdOnlyUserAdapter.toJson(writer, value.allowMergeToDeviceIdOnlyUser)
        writer.endObject()
    }
}
