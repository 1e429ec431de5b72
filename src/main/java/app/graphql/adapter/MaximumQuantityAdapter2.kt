/*
 * Reads and writes LiveEcQuery.WithEpisodeNode, which pairs __typename and maximumQuantity with
 * fields handled by ArchiveAdapter. Reading makes two passes over one object: this adapter picks
 * out its two names, then rewinds so ArchiveAdapter.read can parse the same object again. Writing
 * puts both names into the already open object and then lets ArchiveAdapter.write add its own
 * fields to it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.ArchiveAdapter
import app.graphql.operations.LiveEcQuery

object MaximumQuantityAdapter2 : Adapter<LiveEcQuery.WithEpisodeNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.WithEpisodeNode {
        var typeName: String? = null
        var maximumQuantity: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, ArchiveAdapter would start at the end of the object, so the reader
        // passed in has to support rewinding.
        reader.rewind()
        val specialShopProductFields = ArchiveAdapter.read(reader, customScalarAdapters)
        // Both fields are required: a missing __typename or maximumQuantity makes its !! throw
        // NullPointerException.
        return LiveEcQuery.WithEpisodeNode(
            __typename = typeName!!,
            maximumQuantity = maximumQuantity!!,
            specialShopProductFields = specialShopProductFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.WithEpisodeNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(("maximumQuantity"))
        IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)

        ArchiveAdapter.write(writer, customScalarAdapters, value.specialShopProductFields)
    }
}
