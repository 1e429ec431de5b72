/*
 * Reads and writes LiveEcQuery.RecipeCardNode: __typename, maximumQuantity and an optional
 * preferredImageUrl, plus fields owned by ArchiveAdapter. fromJson collects its three names in one
 * pass, rewinds, and lets ArchiveAdapter.read parse the same object again, so the reader must
 * support rewind. toJson writes the three fields into the already open object, then hands the same
 * writer to ArchiveAdapter.write, which adds its fields after them.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.ArchiveAdapter
import app.graphql.operations.LiveEcQuery

object ProductImageAdapter : Adapter<LiveEcQuery.RecipeCardNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity", "preferredImageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardNode {
        var typeName: String? = null
        var maximumQuantity: Int? = null
        var preferredImageUrl: String? = null

        while (true) {
            // The index selects the slot by position in RESPONSE_NAMES, and a name seen twice
            // keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> preferredImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val specialShopProductFields = ArchiveAdapter.read(reader, customScalarAdapters)
        // __typename and maximumQuantity must both have appeared, or the matching !! throws
        // NullPointerException; preferredImageUrl may stay null.
        return LiveEcQuery.RecipeCardNode(
            __typename = typeName!!,
            maximumQuantity = maximumQuantity!!,
            preferredImageUrl = preferredImageUrl,
            specialShopProductFields = specialShopProductFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.RecipeCardNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("maximumQuantity")
        // Writes maximumQuantity, then the name of the next field
        IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity); writer.name("preferredImageUrl")
        // A null URL is written as JSON null rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferredImageUrl)
        ArchiveAdapter.write(writer, customScalarAdapters, value.specialShopProductFields)
    }
}
