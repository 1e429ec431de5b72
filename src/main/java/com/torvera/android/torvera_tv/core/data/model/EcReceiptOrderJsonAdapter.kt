/*
 * Maps EcReceiptOrder to and from JSON with the keys subtotal, quantity, applied_unit_price and
 * ec_product. fromJson fills nullable locals while scanning keys in any order, then requires the
 * three integers and leaves the product optional. toJson writes the four keys in table order.
 * formattedSubtotal is never read or written here, since it is recomputed from subtotal whenever
 * the order is built.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcReceiptOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcReceiptOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subtotal",
            "quantity",
            "applied_unit_price",
            "ec_product")

    /**
     * One adapter serves subtotal, quantity and applied_unit_price, which are all required
     * non-null integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "subtotal")

    private val ecProductAdapter: JsonAdapter<EcReceiptProduct?> =
            moshi.adapter<EcReceiptProduct?>(EcReceiptProduct::class.java, emptySet(), "ecProduct")

    override fun fromJson(reader: JsonReader): EcReceiptOrder {
        reader.beginObject()
        var subtotal: Int? = null
        var quantity: Int? = null
        var appliedUnitPrice: Int? = null
        var ecProduct: EcReceiptProduct? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of the integer keys is rejected rather than defaulted to
                // zero.
                0 -> subtotal = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subtotal", "subtotal", reader)

                1 -> quantity = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("quantity", "quantity", reader)

                2 -> appliedUnitPrice = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appliedUnitPrice", "applied_unit_price", reader)

                // ec_product may be null or absent; both leave ecProduct null.
                3 -> ecProduct = this.ecProductAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so input missing both quantity and
        // applied_unit_price reports quantity first.
        return EcReceiptOrder(
                subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                appliedUnitPrice = appliedUnitPrice ?: throw
                        Util.missingProperty("appliedUnitPrice", "applied_unit_price", reader),
                ecProduct = ecProduct
        )
    }

    /**
     * Writes the required integers directly and hands a possibly null product to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: EcReceiptOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtotal")
        this.intAdapter.toJson(writer, value_.subtotal)
        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity)
        writer.name("applied_unit_price")
        this.intAdapter.toJson(writer, value_.appliedUnitPrice)
        writer.name("ec_product")
        this.ecProductAdapter.toJson(writer, value_.ecProduct)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcReceiptOrder)"
    }
}
