/*
 * Converts EcOrderEntity to and from JSON. The four integer keys are required and non-null, while
 * "ec_product_rule" and "ec_product" may be missing or null and then stay null. Keys are matched
 * by their position in the options list, unknown keys are skipped, and the object is built only
 * after endObject. toJson always writes all six keys and passes the two nested values to their own
 * adapters whether or not they are null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcOrderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcOrderEntity>() {

    /**
     * Indices 0 to 5 match the when branches in fromJson: "ec_product_rule" is 4 and "ec_product"
     * is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subtotal", "quantity",
            "applied_unit_price", "ec_product_rule", "ec_product")

    /**
     * One Int adapter serves id, subtotal, quantity and applied_unit_price.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val ecProductRuleAdapter: JsonAdapter<EcProductRule?> =
            moshi.adapter<EcProductRule?>(EcProductRule::class.java, emptySet(),
            "ecProductRule")

    private val ecProductAdapter: JsonAdapter<EcProduct?> = moshi.adapter<EcProduct?>(EcProduct::class.java,
            emptySet(), "ecProduct")

    final override fun fromJson(reader: JsonReader): EcOrderEntity? {
        reader.beginObject()
        var id: Int? = null
        var subtotal: Int? = null
        var quantity: Int? = null
        var appliedUnitPrice: Int? = null
        var ecProductRule: EcProductRule? = null
        var ecProduct: EcProduct? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> subtotal = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtotal", "subtotal", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "quantity", reader)
                3 -> appliedUnitPrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appliedUnitPrice", "applied_unit_price", reader)
                // There is no null check here, so an explicit null leaves the rule null, just as
                // when the key is absent.
                4 -> ecProductRule = ecProductRuleAdapter.fromJson(reader)
                5 -> ecProduct = ecProductAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the four integer properties are checked. For example,
        // {"id":1,"subtotal":500,"quantity":2,"applied_unit_price":250} builds an entity with both
        // nested fields null.
        return EcOrderEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            appliedUnitPrice = appliedUnitPrice ?: throw Util.missingProperty("appliedUnitPrice",
                    "applied_unit_price", reader),
            ecProductRule = ecProductRule,
            ecProduct = ecProduct
        )
    }

    /**
     * A null entity throws rather than being written as JSON null.
     */
    final override fun toJson(writer: JsonWriter, value: EcOrderEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("subtotal")
        intAdapter.toJson(writer, value.subtotal)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("applied_unit_price")
        intAdapter.toJson(writer, value.appliedUnitPrice)
        writer.name("ec_product_rule")
        ecProductRuleAdapter.toJson(writer, value.ecProductRule)
        writer.name("ec_product")
        ecProductAdapter.toJson(writer, value.ecProduct)
        writer.endObject()
    }

    final override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(EcOrderEntity)")
    }
}
