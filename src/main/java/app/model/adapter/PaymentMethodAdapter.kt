/*
 * Maps the PaymentMethod enum to and from its JSON string rawValue.
 */
package app.model.adapter

import app.model.PaymentMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The PaymentMethod enum as its raw value; an unknown value reads as UNKNOWN__.
 */
object PaymentMethodAdapter : Adapter<PaymentMethod> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethod {
        // A JSON null fails here with NullPointerException rather than mapping to a constant.
        val rawValue = reader.nextString()!!
        // A string that matches no constant's rawValue reads as UNKNOWN__, so an unexpected value
        // does not fail the whole response.
        return PaymentMethod.values().firstOrNull { it.rawValue == rawValue } ?: PaymentMethod.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethod) {
        writer.value(value.rawValue)
    }
}
