/*
 * Converts one ProgramDetailQuery.OrderItem between JSON and the model: a nested product object
 * read through SpecialShopProductAdapter and an integer quantity. Both fields are required, so
 * fromJson throws at the !! checks if either is absent.
 */
package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartItemAdapter2 : Adapter<ProgramDetailQuery.OrderItem> {
    val RESPONSE_NAMES = listOf("product", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OrderItem {
        var product: ProgramDetailQuery.Product? = null
        var quantity: Int? = null

        while(true) {
            // selectName returns a position in RESPONSE_NAMES, here 0 for "product" and 1 for
            // "quantity"; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> product = SpecialShopProductAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProgramDetailQuery.OrderItem(
            product = product!!,
            quantity = quantity!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OrderItem) {
        writer.name("product")
        // The same buffered wrapper is used here as for reading, so both directions go through one
        // adapter chain.
        SpecialShopProductAdapter.obj(true).toJson(writer, customScalarAdapters, value.product)

        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
}
