/*
 * Maps EcReceiptDetailEntity to and from JSON with Moshi, using eleven keys that line up by index
 * with the options table. Each field gets a nullable local, and fromJson fills these as names are
 * matched, in any order. After endObject it requires every field except paymentUrl, so a missing
 * key and a JSON null produce different errors. Per-type adapters, fetched once at construction
 * and some shared across fields, parse the values, and toJson writes all eleven keys in the
 * table's order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.live.EcOrderStatus
import java.time.OffsetDateTime

public class EcReceiptDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcReceiptDetailEntity>() {
    /**
     * Each name's position here is the number selectName returns, so this list must stay in step
     * with the when branches; for example "order_code" is index 6 and lands in orderCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paid_at", "total_price",
        "subtotal_price", "total_quantity", "applied_postage", "order_code", "ec_orders",
        "payment_method", "payment_url", "status")

    /**
     * One Int adapter serves all five integer fields: id, totalPrice, subtotalPrice, totalQuantity
     * and appliedPostage.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * The Moshi instance passed in must have an adapter registered for OffsetDateTime, because
     * Moshi will not reflect on java.time platform classes; without one this constructor throws.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "paidAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderCode")

    /**
     * Types.newParameterizedType builds the List<EcReceiptOrder> type at runtime, since a plain
     * class literal cannot carry the element type.
     */
    private val ecOrdersAdapter: JsonAdapter<List<EcReceiptOrder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EcReceiptOrder::class.java),
        emptySet(), "ecOrders")

    /**
     * This nullable view of the String adapter lets paymentUrl pass null through, unlike
     * stringAdapter, whose null result is turned into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentUrl")

    private val statusAdapter: JsonAdapter<EcOrderStatus> =
        moshi.adapter(EcOrderStatus::class.java, emptySet(), "status")

    public override fun toString(): String = "GeneratedJsonAdapter(EcReceiptDetailEntity)"

    public override fun fromJson(reader: JsonReader): EcReceiptDetailEntity {
        var id: Int? = null
        var paidAt: OffsetDateTime? = null
        var totalPrice: Int? = null
        var subtotalPrice: Int? = null
        var totalQuantity: Int? = null
        var appliedPostage: Int? = null
        var orderCode: String? = null
        var ecOrders: List<EcReceiptOrder>? = null
        var paymentMethod: String? = null
        var paymentUrl: String? = null
        var status: EcOrderStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required branch throws at once on a JSON null and names both the property
                // and its JSON key; a key seen twice keeps its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> paidAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("paidAt", "paid_at", reader)
                2 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
                    "total_price", reader)
                3 -> subtotalPrice = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("subtotalPrice", "subtotal_price", reader)
                4 -> totalQuantity = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalQuantity", "total_quantity", reader)
                5 -> appliedPostage = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("appliedPostage", "applied_postage", reader)
                6 -> orderCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("orderCode", "order_code", reader)
                7 -> ecOrders = ecOrdersAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ecOrders", "ec_orders", reader)
                8 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("paymentMethod", "payment_method", reader)
                // There is no null check here, so a JSON null and an absent payment_url both leave
                // paymentUrl null, and the entity accepts that.
                9 -> paymentUrl = nullableStringAdapter.fromJson(reader)
                10 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here was never present in the input. The checks run
        // in declaration order, so the first missing field, starting with id, is the one reported.
        return EcReceiptDetailEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            paidAt = paidAt ?: throw Util.missingProperty("paidAt", "paid_at", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price",
                reader),
            subtotalPrice = subtotalPrice ?: throw Util.missingProperty("subtotalPrice",
                "subtotal_price", reader),
            totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity",
                "total_quantity", reader),
            appliedPostage = appliedPostage ?: throw Util.missingProperty("appliedPostage",
                "applied_postage", reader),
            orderCode = orderCode ?: throw Util.missingProperty("orderCode", "order_code", reader),
            ecOrders = ecOrders ?: throw Util.missingProperty("ecOrders", "ec_orders", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                "payment_method", reader),
            paymentUrl = paymentUrl,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: EcReceiptDetailEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. payment_url is named even when
        // its value is null, and the writer's serializeNulls setting decides whether that null
        // appears in the output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("paid_at")
        offsetDateTimeAdapter.toJson(writer, value.paidAt)
        writer.name("total_price")
        intAdapter.toJson(writer, value.totalPrice)
        writer.name("subtotal_price")
        intAdapter.toJson(writer, value.subtotalPrice)
        writer.name("total_quantity")
        intAdapter.toJson(writer, value.totalQuantity)
        writer.name("applied_postage")
        intAdapter.toJson(writer, value.appliedPostage)
        writer.name("order_code")
        stringAdapter.toJson(writer, value.orderCode)
        writer.name("ec_orders")
        ecOrdersAdapter.toJson(writer, value.ecOrders)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value.paymentUrl)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
