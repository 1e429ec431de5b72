/*
 * Converts ArchiveDetailQuery.SpecialShopProduct between JSON and Kotlin. The fromJson method
 * reads __typename in one pass, rewinds, and passes the whole object to ArchiveAdapter, whose
 * result is stored as specialShopProductFields. The toJson method writes __typename and then
 * ArchiveAdapter's fields into an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.operations.ArchiveDetailQuery
import app.fragments.ArchiveAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter : Adapter<ArchiveDetailQuery.SpecialShopProduct> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArchiveDetailQuery.SpecialShopProduct {
        var typename: String? = null

        while (true) {
            // Index 0 of RESPONSE_NAMES is __typename; anything else ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // ArchiveAdapter must read from the first key of this object, so the reader's position is
        // reset.
        reader.rewind()

        val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename leaves typename null, and !! throws.
        return ArchiveDetailQuery.SpecialShopProduct(typename!!, specialShopProductFields)
    }

    override fun toJson
        (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArchiveDetailQuery.SpecialShopProduct,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields share the object with __typename; the braces come from whoever called
        // toJson.
        ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
}
