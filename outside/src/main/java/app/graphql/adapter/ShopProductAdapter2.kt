package app.graphql.adapter

import app.graphql.operations.LiveEcQuery

object ShopProductAdapter2 : A3.b_2<LiveEcQuery.Product> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  LiveEcQuery.Product) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typeName)
        val onSpecialShopProduct = value.onSpecialShopProduct
        // The special-shop fields are written only when present. Otherwise only __typename
        // appears.
        if(onSpecialShopProduct != null) {
            NamedIdAdapter2.toJson(writer, customScalarAdapters, onSpecialShopProduct)
        }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveEcQuery.Product {
        var typeName = null as? kotlin.String
        while(true) {
            typeName = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the unconditional fragments, __typename is checked here before deciding whether
        // to parse the inline fields.
        checkNotNull(typeName) {
            "__typename was not found"
        }
        val possibleTypes = G9.b_2.o("SpecialShopProduct")
        val adapterContext = customScalarAdapters.b
        // The inline fields are read only when G9.b_2.e accepts typeName against
        // "SpecialShopProduct". Otherwise onSpecialShopProduct is null.
        val onSpecialShopProduct = if(G9.b_2.e(possibleTypes, adapterContext.a(), typeName, adapterContext)) {
            reader.s()
            NamedIdAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return LiveEcQuery.Product(
            typeName = typeName,
            onSpecialShopProduct = onSpecialShopProduct
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
