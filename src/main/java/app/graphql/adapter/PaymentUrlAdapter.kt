/*
 * Reads and writes the Data of GetPaymentUrlMutation, whose one field getPaymentUrl is an optional
 * object handled by PaymentUrlAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.GetPaymentUrlMutation

object PaymentUrlAdapter : Adapter<GetPaymentUrlMutation.Data> {
  val RESPONSE_NAMES = listOf("getPaymentUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPaymentUrlMutation.Data {
    var _getPaymentUrl: GetPaymentUrlMutation.GetPaymentUrl? = null
    // Only "getPaymentUrl" is matched. When it is missing, the loop ends and Data gets null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The object is not buffered, so PaymentUrlAdapter2 reads straight from this reader.
        // nullable() accepts a JSON null and returns null.
        0 -> _getPaymentUrl = ObjectAdapter(PaymentUrlAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPaymentUrlMutation.Data(
      getPaymentUrl = _getPaymentUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPaymentUrlMutation.Data) {
    writer.name("getPaymentUrl")
    // The same unbuffered, nullable wrapper is used on write, so a null result is written as JSON
    // null.
    ObjectAdapter(PaymentUrlAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.getPaymentUrl)
  }
}
