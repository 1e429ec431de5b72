/*
 * Reads and writes PushNotificationSettings as a JSON object with the keys contents_delivery and
 * contents_recommendation. fromJson scans the object once, keeps each flag in a nullable local,
 * and builds the settings only if both were present and non-null. toJson writes both keys in the
 * same order as the options table.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationSettingsJsonAdapter(moshi: Moshi): JsonAdapter<PushNotificationSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents_delivery", "contents_recommendation")
    /**
     * This one boolean adapter is shared by both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "contentsDelivery")

    override fun fromJson(reader: JsonReader): PushNotificationSettings? {
        var contentsDelivery: Boolean? = null
        var contentsRecommendation: Boolean? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // A flag that never appeared throws after the object is closed; contents_delivery
                // is checked first, so it is the one reported when both are absent.
                if (contentsDelivery == null) {
                    throw Util.missingProperty("contentsDelivery", "contents_delivery", reader)
                }
                if (contentsRecommendation == null) {
                    throw Util.missingProperty("contentsRecommendation", "contents_recommendation", reader)
                }
                return PushNotificationSettings(contentsDelivery, contentsRecommendation)
            }

            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key outside the options table, for example a third setting, is skipped
                    // along with its value so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of falling back to false; a repeated key keeps
                    // the last value.
                    contentsDelivery = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsDelivery", "contents_delivery", reader)
                }
                1 -> {
                    contentsRecommendation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsRecommendation", "contents_recommendation", reader)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PushNotificationSettings?) {
        if (value == null) {
            // A null value is refused here; writing null requires wrapping this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("contents_delivery")
            booleanAdapter.toJson(writer, value.contentsDelivery)
            writer.name("contents_recommendation")
            booleanAdapter.toJson(writer, value.contentsRecommendation)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushNotificationSettings)"
    }
}
