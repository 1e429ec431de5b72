/*
 * Converts RecipeCard to and from JSON with Moshi's streaming reader and writer. fromJson collects
 * each key into a nullable local and builds the card only after the object closes, so key order in
 * the JSON does not matter. toJson writes both keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecipeCardJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeCard>() {

    /**
     * selectName returns an index into this list, so the when branches 0 and 1 depend on this
     * order.
     */
    private val options = JsonReader.Options.of("ec_product_rule_id", "quantity")

    /**
     * One Int adapter serves both fields. The last argument only names a property for Moshi's
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ecProductRuleId")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RecipeCard").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeCard {
        var ecProductRuleId: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once rather than leaving the local null.
                0 -> ecProductRuleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ecProductRuleId", "ec_product_rule_id", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped along with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty here.
        return RecipeCard(
            ecProductRuleId = ecProductRuleId ?: throw Util.missingProperty("ecProductRuleId", "ec_product_rule_id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeCard?) {
        if (value_ == null) {
            // A null card is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ec_product_rule_id")
        intAdapter.toJson(writer, value_.ecProductRuleId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
