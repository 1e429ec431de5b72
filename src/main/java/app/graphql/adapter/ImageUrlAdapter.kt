/*
 * Reads and writes SpecialShopOrderDetailQuery.Image, whose only field, imageUrl, is a custom
 * scalar. On both the write and the read path, its adapter is looked up in customScalarAdapters
 * under UrlTypes.url on every call.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.SpecialShopOrderDetailQuery
import app.model.UrlTypes

object ImageUrlAdapter : Adapter<SpecialShopOrderDetailQuery.Image> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  SpecialShopOrderDetailQuery.Image) {
        writer.name("imageUrl")
        customScalarAdapters.responseAdapterFor<kotlin.String>(UrlTypes.url
            ).toJson(writer, customScalarAdapters, value.imageUrl)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopOrderDetailQuery.Image {
        var imageUrl = null as? kotlin.String
        while(true) {
            // The else branch breaks before any assignment, so only key 0 sets imageUrl, and each
            // repeated "imageUrl" key overwrites the value before it.
            imageUrl = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> customScalarAdapters.responseAdapterFor<kotlin.String>(UrlTypes.url
                    ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object with no "imageUrl" key throws IllegalStateException here.
        checkNotNull(imageUrl)
        return SpecialShopOrderDetailQuery.Image(
            imageUrl = imageUrl
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("imageUrl")
}
