/*
 * Reads and writes DeviceIdentifierEntity as a JSON object with one device_id string, and hands
 * the string itself to a Moshi String adapter. Parsing loops over the object's names, keeps the
 * matching value, skips every other name, and constructs the entity after endObject. Writing emits
 * the same single key.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceIdentifierEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceIdentifierEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    public override fun toString(): String = "GeneratedJsonAdapter(DeviceIdentifierEntity)"

    public override fun fromJson(reader: JsonReader): DeviceIdentifierEntity {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, even a nested object or array, leaves the reader
                    // at the next name; otherwise the next selectName would land on a value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceIdentifierEntity(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DeviceIdentifierEntity?) {
        // This adapter handles only non-null values; callers that need null support wrap it with
        // nullSafe(), which deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }
}
