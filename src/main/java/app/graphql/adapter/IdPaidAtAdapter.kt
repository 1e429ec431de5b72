/*
 * Reads and writes the live cafe order returned by GenerateLiveCafePrepaymentUrlMutation. It pairs
 * a required id string with an optional paidAt timestamp. The timestamp goes through a custom
 * scalar adapter looked up at call time from the CustomScalarAdapters passed in.
 */
package app.graphql.adapter

import app.graphql.operations.GenerateLiveCafePrepaymentUrlMutation
import app.model.OffsetDateTimeTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import java.time.OffsetDateTime

/**
 * The live cafe order of GenerateLiveCafePrepaymentUrlMutation: id and paidAt (null until paid).
 */
object IdPaidAtAdapter : Adapter<GenerateLiveCafePrepaymentUrlMutation.LiveCafeOrder> {
    val RESPONSE_NAMES = listOf("id", "paidAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLiveCafePrepaymentUrlMutation.LiveCafeOrder {
        var id: String? = null
        var paidAt: OffsetDateTime? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // responseAdapterFor fetches the OffsetDateTime adapter registered under
                // OffsetDateTimeTypes.offsetDateTime, so the client's CustomScalarAdapters must
                // hold one; nullable() turns a JSON null into a null paidAt.
                1 -> paidAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required and checked with !!; paidAt stays null when the key is absent or
        // null.
        return GenerateLiveCafePrepaymentUrlMutation.LiveCafeOrder(id = id!!, paidAt = paidAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLiveCafePrepaymentUrlMutation.LiveCafeOrder) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("paidAt")
        // The same registered scalar adapter writes paidAt, and nullable() writes JSON null when
        // it is unset.
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.paidAt)
    }
}
