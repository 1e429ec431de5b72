/*
 * Reads and writes Cart JSON, in which six integer keys and the "ec_orders" list are all required
 * and must be non-null. One shared Int adapter handles every number field, and a parameterized
 * List<EcOrderEntity> adapter handles the orders. fromJson gathers values into nullable locals as
 * keys arrive in any order and skips unknown keys. It builds the Cart only after endObject,
 * throwing for any key that never appeared. toJson writes the same seven keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart>() {

    /**
     * The position in this list is the index matched in fromJson. For example, "postage" sits at
     * index 4 and fills postage. Adding a key means appending it here and adding a when branch
     * with its new index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total_price",
        "total_quantity", "subtotal_price", "postage", "raw_postage", "ec_orders")

    /**
     * This adapter is reused for all six integer keys. The "id" argument only names the property
     * in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    /**
     * The List and EcOrderEntity types are combined so that Moshi knows the element type and reads
     * each element with the adapter it resolves for EcOrderEntity.
     */
    private val ecOrdersAdapter: JsonAdapter<List<EcOrderEntity>> =
            moshi.adapter<List<EcOrderEntity>>(Types.newParameterizedType(List::class.java,
            EcOrderEntity::class.java), emptySet(), "ecOrders")

    final override fun fromJson(reader: JsonReader): Cart? {
        reader.beginObject()
        var id: Int? = null
        var totalPrice: Int? = null
        var totalQuantity: Int? = null
        var subtotalPrice: Int? = null
        var postage: Int? = null
        var rawPostage: Int? = null
        var ecOrders: List<EcOrderEntity>? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports both the Kotlin property name and the JSON key, which is
                // why each branch passes two names.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> totalPrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPrice", "total_price", reader)
                2 -> totalQuantity = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalQuantity", "total_quantity", reader)
                3 -> subtotalPrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtotalPrice", "subtotal_price", reader)
                4 -> postage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postage",
                        "postage", reader)
                5 -> rawPostage = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rawPostage", "raw_postage", reader)
                // An empty array is accepted and gives an empty list. Only null or a missing key
                // fails.
                6 -> ecOrders = ecOrdersAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ecOrders", "ec_orders", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks after the loop catch keys that never appeared, which the null checks inside
        // each branch cannot see.
        reader.endObject()
        return Cart(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price",
                    reader),
            totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity",
                    "total_quantity", reader),
            subtotalPrice = subtotalPrice ?: throw Util.missingProperty("subtotalPrice",
                    "subtotal_price", reader),
            postage = postage ?: throw Util.missingProperty("postage", "postage", reader),
            rawPostage = rawPostage ?: throw Util.missingProperty("rawPostage", "raw_postage",
                    reader),
            ecOrders = ecOrders ?: throw Util.missingProperty("ecOrders", "ec_orders", reader)
        )
    }

    /**
     * A null Cart throws instead of being written as JSON null. Callers that must write null need
     * the nullSafe wrapper named in the message.
     */
    final override fun toJson(writer: JsonWriter, value: Cart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("total_price")
        intAdapter.toJson(writer, value.totalPrice)
        writer.name("total_quantity")
        intAdapter.toJson(writer, value.totalQuantity)
        writer.name("subtotal_price")
        intAdapter.toJson(writer, value.subtotalPrice)
        writer.name("postage")
        intAdapter.toJson(writer, value.postage)
        writer.name("raw_postage")
        intAdapter.toJson(writer, value.rawPostage)
        writer.name("ec_orders")
        ecOrdersAdapter.toJson(writer, value.ecOrders)
        writer.endObject()
    }

    final override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(Cart)")
    }
}
