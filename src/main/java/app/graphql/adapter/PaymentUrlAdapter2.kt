/*
 * Converts the getPaymentUrl mutation result, which is two required strings, paymentUrl and
 * paymentMethod. fromJson collects them by key in any order and builds the result only when both
 * are present. toJson writes them back with paymentUrl first.
 */
package app.graphql.adapter

import app.graphql.operations.GetPaymentUrlMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentUrlAdapter2 : Adapter<GetPaymentUrlMutation.GetPaymentUrl> {
  val keys = listOf(
    "paymentUrl",
    "paymentMethod",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetPaymentUrlMutation.GetPaymentUrl {
    var paymentUrl: String? = null
    var paymentMethod: String? = null
    while (true) {
      // selectName matches against keys, so 0 means paymentUrl and 1 means paymentMethod. Any
      // other value ends the loop.
      val index = reader.selectName(keys)
      when (index) {
        0 -> paymentUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> paymentMethod = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either key was missing, its variable is still null and !! throws NullPointerException.
    return GetPaymentUrlMutation.GetPaymentUrl(
      paymentUrl = paymentUrl!!,
      paymentMethod = paymentMethod!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPaymentUrlMutation.GetPaymentUrl
  ) {
    writer.name("paymentUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentUrl)

    writer.name("paymentMethod")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
  }
}
