/*
 * Resolves the polymorphic node of SpecialShopOrderDetailQuery. fromJson first scans the object
 * for __typename and tests it against the possible types. Only on a match does it rewind and let
 * OrderAdapter3 parse the order fields into onOrder. toJson mirrors this: it writes __typename,
 * then OrderAdapter3's fields when onOrder is set. Neither method opens or closes the object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

import app.graphql.operations.SpecialShopOrderDetailQuery

object OrderAdapter2 : Adapter<SpecialShopOrderDetailQuery.Node> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  SpecialShopOrderDetailQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val onOrder = value.onOrder
        if(onOrder != null) {
            OrderAdapter3.toJson(writer, customScalarAdapters, onOrder)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopOrderDetailQuery.Node {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A node without __typename throws IllegalStateException with this message, before any
        // type test runs.
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Both "LiveCafeOrder" and "SpecialShopOrder" are listed, so either typename can produce
        // onOrder. Any typename that G9B.e rejects leaves onOrder null.
        val possibleTypes = possibleTypes("LiveCafeOrder", "SpecialShopOrder")
        val adapterContext = customScalarAdapters.adapterContext
        val onOrder = if(possibleTypes.evaluate(adapterContext.variables(), typename, adapterContext, null)) {
            // The scan loop has run to the end of the object, so without this rewind OrderAdapter3
            // would start past every field. Rewinding relies on the buffered reader that
            // NodeAdapter4 requests.
            reader.rewind()
            OrderAdapter3.run { fromJson(reader, customScalarAdapters) }
        } else {
            null
        }

        return SpecialShopOrderDetailQuery.Node(
            __typename = typename,
            onOrder = onOrder
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
