/*
 * Reads and writes EcReceiptOrderEntity as a JSON object keyed subtotal, quantity,
 * applied_unit_price and ec_product. fromJson collects each field into a nullable local while
 * scanning keys, then builds the entity once the object closes, so the key order in the input does
 * not matter. The three integers must be present and non-null, while the product may be absent.
 * toJson writes all four keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcReceiptOrderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EcReceiptOrderEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("subtotal", "quantity", "applied_unit_price", "ec_product")

    /**
     * One Int adapter serves all three integer fields, since none of them carries qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "subtotal"
    )

    private val ecProductAdapter: JsonAdapter<EcReceiptProductEntity?> = moshi.adapter(
        EcReceiptProductEntity::class.java,
        emptySet(),
        "ecProduct"
    )

    override fun fromJson(reader: JsonReader): EcReceiptOrderEntity {
        // These locals stay null until their key is seen, which is how absent keys are detected
        // after the loop.
        var subtotal: Int? = null
        var quantity: Int? = null
        var appliedUnitPrice: Int? = null
        var ecProduct: EcReceiptProductEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subtotal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subtotal",
                        "subtotal",
                        reader
                    )
                1 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader
                    )
                2 -> appliedUnitPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "appliedUnitPrice",
                        "applied_unit_price",
                        reader
                    )
                // There is no null check here: whatever ecProductAdapter returns is kept, null
                // included, and an absent key also leaves the value null.
                3 -> ecProduct = ecProductAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so if several are absent the error names
        // subtotal first. Example: {"subtotal":600,"quantity":2,"applied_unit_price":300} passes
        // these checks and gives ecProduct = null.
        return EcReceiptOrderEntity(
            subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            appliedUnitPrice ?: throw Util.missingProperty(
                "appliedUnitPrice",
                "applied_unit_price",
                reader
            ),
            ecProduct
        )
    }

    override fun toJson(writer: JsonWriter, value: EcReceiptOrderEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtotal")
        intAdapter.toJson(writer, value.subtotal)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("applied_unit_price")
        intAdapter.toJson(writer, value.appliedUnitPrice)
        writer.name("ec_product")
        // A null ecProduct is handed straight to ecProductAdapter rather than skipped, so how it
        // appears in the output depends on that adapter.
        ecProductAdapter.toJson(writer, value.ecProduct)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcReceiptOrderEntity)"
    }
}
