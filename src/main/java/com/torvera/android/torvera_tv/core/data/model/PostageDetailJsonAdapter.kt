/*
 * Reads and writes a PostageDetail as a JSON object with the keys postage, viewer and
 * enable_continuous_gold_subscriber_discount. fromJson scans the keys once and fills three local
 * nullables, then checks that all three were seen before it builds the result. toJson emits the
 * keys in the same order as the options table. The nested viewer object is handed to whatever
 * adapter the Moshi supplies for Viewer.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostageDetailJsonAdapter(moshi: Moshi): JsonAdapter<PostageDetail>() {
    /**
     * Index 0 is postage, 1 is viewer and 2 is the discount flag, matching the when branches; for
     * example, a key viewer makes selectName return 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postage", "viewer", "enable_continuous_gold_subscriber_discount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "postage")
    /**
     * The whole viewer object, including its own missing-key or null rules, is delegated to this
     * adapter, so errors inside it come from there.
     */
    private val viewerAdapter: JsonAdapter<Viewer> = moshi.adapter(Viewer::class.java, emptySet(), "viewer")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enableContinousGoldSubscriberDiscount")
    override fun fromJson(reader: JsonReader): PostageDetail? {
        var postage: Int? = null
        var viewer: Viewer? = null
        var enableContinousGoldSubscriberDiscount: Boolean? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // All three fields are required: any key that never appeared throws here, checked
                // in declaration order, after endObject has consumed the brace.
                if (postage == null) throw Util.missingProperty("postage", "postage", reader)
                if (viewer == null) throw Util.missingProperty("viewer", "viewer", reader)
                if (enableContinousGoldSubscriberDiscount == null) throw Util.missingProperty("enableContinousGoldSubscriberDiscount", "enable_continuous_gold_subscriber_discount", reader)
                return PostageDetail(postage, viewer, enableContinousGoldSubscriberDiscount)
            }

            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unmatched key is not consumed by selectName, so the name is skipped first
                    // and then its value of any shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for postage throws, but a later duplicate postage key replaces
                    // an earlier one.
                    postage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postage", "postage", reader)
                }
                1 -> {
                    viewer = viewerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewer", "viewer", reader)
                }
                2 -> {
                    enableContinousGoldSubscriberDiscount = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enableContinousGoldSubscriberDiscount", "enable_continuous_gold_subscriber_discount", reader)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PostageDetail?) {
        if (value == null) {
            // As with the other adapters, a null PostageDetail is rejected unless the adapter is
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("postage")
            intAdapter.toJson(writer, value.postage)
            writer.name("viewer")
            viewerAdapter.toJson(writer, value.viewer)
            writer.name("enable_continuous_gold_subscriber_discount")
            booleanAdapter.toJson(writer, value.enableContinousGoldSubscriberDiscount)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostageDetail)"
    }
}
