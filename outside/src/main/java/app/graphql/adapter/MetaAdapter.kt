package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.TopPageQuery.Cart2
import app.graphql.operations.TopPageQuery.Typename

/**
 * Cart2 pairs the scanned "__typename" with a Typename value, which is read by TypenameAdapter
 * after a rewind.
 */
object MetaAdapter : Adapter<Cart2> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Cart2 {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so TypenameAdapter reads the same object from its first field.
        reader.rewind()
        val onSpecialShopOrder: Typename =
            app.graphql.adapter.TypenameAdapter.fromJson(reader, customScalarAdapters)
        // `!!` throws NullPointerException when "__typename" was absent.
        return Cart2(__typename!!, onSpecialShopOrder)
    }

    /**
     * Writes fields only, with "__typename" ahead of TypenameAdapter's output in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart2) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TypenameAdapter.RESPONSE_NAMES
        TypenameAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
    }

}
