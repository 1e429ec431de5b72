/*
 * Reads and writes one image entry: an id, plus a URL decoded through the custom scalar adapter
 * looked up for UrlTypes.url. ArchiveAdapter applies it to each element of the images list through
 * obj().list(), which handles the surrounding object and array.
 */
package app.fragments

import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter2 : Adapter<SpecialShopProductFields.Image> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SpecialShopProductFields.Image {
        var id: String? = null
        var imageUrl: String? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES order; any other result from selectName ends the
            // loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required; an entry lacking either throws on !!.
        return SpecialShopProductFields.Image(
            id = id!!,
            imageUrl = imageUrl!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SpecialShopProductFields.Image
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.imageUrl)
    }

    val FIELD_NAMES = listOf(
        "id",
        "imageUrl"
    )
}
