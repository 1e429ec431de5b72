package app.graphql.adapter

import app.graphql.operations.SpecialShopOrderDetailQuery
import app.model.UrlTypes

object ImageUrlAdapter : A3.b_2<SpecialShopOrderDetailQuery.Image> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  SpecialShopOrderDetailQuery.Image) {
        writer.v("imageUrl")
        // Writing and reading both look up the adapter registered under UrlTypes.url, so both
        // directions must keep using the same custom scalar type.
        customScalarAdapters.e<kotlin.String>(UrlTypes.url
            ).a(writer, customScalarAdapters, value.imageUrl)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SpecialShopOrderDetailQuery.Image {
        var imageUrl = null as? kotlin.String
        while(true) {
            imageUrl = when(reader.n1(RESPONSE_NAMES)) {
                0 -> customScalarAdapters.e<kotlin.String>(UrlTypes.url
                    ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // imageUrl is required. If it is absent, IllegalStateException is thrown.
        checkNotNull(imageUrl)
        return SpecialShopOrderDetailQuery.Image(
            imageUrl = imageUrl
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("imageUrl")
}
