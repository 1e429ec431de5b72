/*
 * Converts between the JSON form of an EC receipt and EcReceiptEntity using Moshi. Each value-type
 * adapter is resolved once from the supplied Moshi and reused across keys of the same type.
 * fromJson reads keys in any order into nullable locals, then checks the required ones when
 * building the entity. toJson writes all ten keys in a fixed order. The options table and the case
 * numbers in fromJson must stay aligned.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import app.live.EcOrderStatus

@Suppress("DEPRECATION")
class EcReceiptEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EcReceiptEntity>() {
  /**
   * The position of each name is the index selectName returns, so "id" is case 0 and "status" is
   * case 9. Inserting or reordering a name here shifts every later case in fromJson. toJson does
   * not read this list and keeps its own key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "paid_at",
    "total_price",
    "total_quantity",
    "applied_postage",
    "order_code",
    "ec_order",
    "payment_method",
    "payment_url",
    "status"
  )

  /**
   * This adapter is shared by the four Int keys id, total_price, total_quantity and
   * applied_postage. The "id" argument only labels the lookup.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Construction fails if the supplied Moshi has no adapter registered for OffsetDateTime, because
   * Moshi does not convert java.time types on its own.
   */
  private val paidAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "paidAt")

  /**
   * This adapter is shared by order_code and payment_method. Both are required, so a JSON null for
   * either is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderCode")

  private val ecOrderAdapter: JsonAdapter<EcReceiptOrder> = moshi.adapter(EcReceiptOrder::class.java,
      emptySet(), "ecOrder")

  /**
   * It has the same String type as stringAdapter, but its result is stored with no null check. As
   * a result, payment_url may be null or absent.
   */
  private val paymentUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentUrl")

  private val statusAdapter: JsonAdapter<EcOrderStatus> =
      moshi.adapter(EcOrderStatus::class.java, emptySet(), "status")

  /**
   * Each local starts as null, meaning "not seen yet". A key that appears twice simply overwrites
   * the earlier value.
   */
  override fun fromJson(reader: JsonReader): EcReceiptEntity {
    var id: Int? = null
    var paidAt: OffsetDateTime? = null
    var totalPrice: Int? = null
    var totalQuantity: Int? = null
    var appliedPostage: Int? = null
    var orderCode: String? = null
    var ecOrder: EcReceiptOrder? = null
    var paymentMethod: String? = null
    var paymentUrl: String? = null
    var status: EcOrderStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails at once with an error naming both the
          // Kotlin property and the JSON key. It does not wait for the missing-key check after the
          // loop.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          paidAt = paidAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAt", "paid_at",
              reader)
        }
        2 -> {
          totalPrice = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
              "total_price", reader)
        }
        3 -> {
          totalQuantity = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuantity",
              "total_quantity", reader)
        }
        4 -> {
          appliedPostage = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliedPostage",
              "applied_postage", reader)
        }
        5 -> {
          orderCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCode",
              "order_code", reader)
        }
        // ec_order has no null check, here or in the constructor call, so both a JSON null and an
        // absent key yield a null ecOrder.
        6 -> ecOrder = ecOrderAdapter.fromJson(reader)
        7 -> {
          paymentMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
              "payment_method", reader)
        }
        8 -> paymentUrl = paymentUrlAdapter.fromJson(reader)
        9 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, which is why the name is skipped first.
          // The value, including any nested object or array, is then discarded so the loop resumes
          // at the next key. For example, a key "foo" gets -1 and is dropped entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that are absent are reported only after the whole object has been read. For
    // example, a receipt with every key except "status" reads through, then fails at the status
    // argument with a missing-property error naming "status".
    return EcReceiptEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        paidAt = paidAt ?: throw Util.missingProperty("paidAt", "paid_at", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
        totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity",
            "total_quantity", reader),
        appliedPostage = appliedPostage ?: throw Util.missingProperty("appliedPostage",
            "applied_postage", reader),
        orderCode = orderCode ?: throw Util.missingProperty("orderCode", "order_code", reader),
        ecOrder = ecOrder,
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "payment_method", reader),
        paymentUrl = paymentUrl,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EcReceiptEntity?) {
    // A null entity is refused outright; callers that may hold null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // ecOrder and paymentUrl go through their adapters even when null. Whether the key then
    // appears with a JSON null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("paid_at")
    paidAtAdapter.toJson(writer, value.paidAt)
    writer.name("total_price")
    idAdapter.toJson(writer, value.totalPrice)
    writer.name("total_quantity")
    idAdapter.toJson(writer, value.totalQuantity)
    writer.name("applied_postage")
    idAdapter.toJson(writer, value.appliedPostage)
    writer.name("order_code")
    stringAdapter.toJson(writer, value.orderCode)
    writer.name("ec_order")
    ecOrderAdapter.toJson(writer, value.ecOrder)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("payment_url")
    paymentUrlAdapter.toJson(writer, value.paymentUrl)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the label's length: 21 characters for the prefix, 15 for the type name
   * and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("EcReceiptEntity").append(')')
  }
}
