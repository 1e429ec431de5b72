/*
 * Serializes the variables of RegisterShippingAddressMutation as JSON names and values: eight
 * required strings are written unconditionally, and the optional line2 is written last. Only names
 * and values are written, so the caller must already have opened the JSON object.
 */
package app.graphql.adapter

import app.graphql.operations.RegisterShippingAddressMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object AddressInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterShippingAddressMutation
    ) {
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("postalCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("line1")
        StringAdapter.toJson(writer, customScalarAdapters, value.line1)
        // line2 is only written when it was explicitly provided
        val line2 = value.line2
        // Absent leaves the key out entirely. Present(null) still writes line2 with a JSON null,
        // and Present("Apt 4") writes that string.
        if (line2 is Optional.Present) {
            writer.name("line2")
            // The present() wrapper unwraps the Optional before delegating to the nullable string
            // adapter.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, line2)
        }
    }
}
