/*
 * Converts AccountMergeEntity to and from a JSON object with Moshi. fromJson matches each key to
 * an index in options, reads its value through the matching delegate adapter, and uses mask0 to
 * record whether the defaulted flag arrived. If the flag arrived, it calls the primary
 * constructor. Otherwise it uses Kotlin's default-argument constructor through reflection, so the
 * declared default applies. toJson always writes both keys.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountMergeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountMergeEntity>() {
    /**
     * selectName returns the position in this list: 0 for the device key and 1 for the flag. The
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_user_device_identifier",
            "allow_merge_to_device_id_only_user")

    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    private val allowMergeToDeviceIdOnlyUserAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "allowMergeToDeviceIdOnlyUser")

    @Volatile
    private var constructorRef: Constructor<AccountMergeEntity>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AccountMergeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountMergeEntity {
        var deviceId: String? = null
        // false is only a placeholder; when the key is absent, this value is replaced by the
        // declared default true.
        var allowMergeToDeviceIdOnlyUser: Boolean? = false
        // -1 has every bit set, which means every defaulted parameter still takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = deviceIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceId", "from_user_device_identifier", reader)
                1 -> {
                    allowMergeToDeviceIdOnlyUser = allowMergeToDeviceIdOnlyUserAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowMergeToDeviceIdOnlyUser",
                                    "allow_merge_to_device_id_only_user", reader)
                    // Clears bit 1, the flag's parameter index: -1 and 0xFFFFFFFD gives
                    // 0xFFFFFFFD.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches only when the flag key was read, and then no default is needed.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            AccountMergeEntity(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "from_user_device_identifier", reader),
                    allowMergeToDeviceIdOnlyUser = allowMergeToDeviceIdOnlyUser as Boolean
            )
        } else {
            // Reached when the flag is absent. mask0 stays -1 and the default constructor yields
            // true, but a missing deviceId still throws missingProperty.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AccountMergeEntity::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "from_user_device_identifier", reader),
                    allowMergeToDeviceIdOnlyUser,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountMergeEntity?) {
        if (value == null) {
            // This adapter rejects a null entity; a caller that needs to write null wraps the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_user_device_identifier")
        deviceIdAdapter.toJson(writer, value.deviceId)
        writer.name("allow_merge_to_device_id_only_user")
        allowMergeToDeviceIdOnlyUserAdapter.toJson(writer, value.allowMergeToDeviceIdOnlyUser)
        writer.endObject()
    }
}
