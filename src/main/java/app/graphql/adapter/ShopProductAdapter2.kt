/*
 * Handles the polymorphic product of LiveEcQuery. fromJson scans the object for __typename and
 * tests it against "SpecialShopProduct"; on a match, it rewinds and lets NamedIdAdapter2 read the
 * inline fields into onSpecialShopProduct. toJson writes __typename, plus NamedIdAdapter2's fields
 * only when onSpecialShopProduct is non-null, so a product read with a null inline part is written
 * back without them. The caller opens and closes the object, as CartItemAdapter3 does.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

import app.graphql.operations.LiveEcQuery

object ShopProductAdapter2 : Adapter<LiveEcQuery.Product> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  LiveEcQuery.Product) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val onSpecialShopProduct = value.onSpecialShopProduct
        if(onSpecialShopProduct != null) {
            NamedIdAdapter2.toJson(writer, customScalarAdapters, onSpecialShopProduct)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Product {
        var typeName = null as? kotlin.String
        while(true) {
            typeName = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException with this message, before any type
        // test runs.
        checkNotNull(typeName) {
            "__typename was not found"
        }
        val possibleTypes = possibleTypes("SpecialShopProduct")
        val adapterContext = customScalarAdapters.adapterContext
        // The inline fields are read only when G9B.e accepts typeName against
        // "SpecialShopProduct". Otherwise onSpecialShopProduct is null.
        val onSpecialShopProduct = if(possibleTypes.evaluate(adapterContext.variables(), typeName, adapterContext, null)) {
            // The scan loop has read to the end of the object, so it must be rewound. This relies
            // on a buffered reader, which CartItemAdapter3 requests with
            // ObjectAdapter(ShopProductAdapter2, true).
            reader.rewind()
            NamedIdAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return LiveEcQuery.Product(
            __typename = typeName,
            onSpecialShopProduct = onSpecialShopProduct
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
