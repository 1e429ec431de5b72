/*
 * Moshi adapter mapping the single key order_code to and from OrderCodeEntity, using one shared
 * String adapter for both directions.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderCodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCodeEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("order_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "orderCode"
  )

  /**
   * Unknown keys are skipped. A null order_code fails at once, and one that never appears fails
   * after the object closes, so {} throws missingProperty.
   */
  override fun fromJson(reader: JsonReader): OrderCodeEntity? {
    var orderCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
          "orderCode", "order_code", reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCodeEntity(
      orderCode = orderCode
        ?: throw missingProperty("orderCode", "order_code", reader)
    )
  }

  /**
   * Writes exactly one key. A null entity throws, so nullable use needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: OrderCodeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_code")
    stringAdapter.toJson(writer, value_.orderCode)
    writer.endObject()
  }

  /**
   * Fixed label used when the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(OrderCodeEntity)"
  }
}
