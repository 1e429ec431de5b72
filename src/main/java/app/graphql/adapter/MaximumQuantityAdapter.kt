/*
 * Converts a node with a __typename, an integer maximumQuantity and a fragment's fields, which
 * ArchiveAdapter writes and reads. The fragment's fields share one JSON object with the two own
 * fields, so the own fields are read first, the reader is rewound, and the same object is read
 * again for the fragment.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.ArchiveAdapter
import app.graphql.operations.ProgramDetailQuery

object MaximumQuantityAdapter : Adapter<ProgramDetailQuery.Node5> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: ProgramDetailQuery.Node5) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("maximumQuantity"); IntAdapter.toJson(writer, ca, value.maximumQuantity)
        // ArchiveAdapter is called through write and read rather than toJson and fromJson. It
        // writes into the object the caller keeps open.
        ArchiveAdapter.write(writer, ca, value.specialShopProductFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): ProgramDetailQuery.Node5 {
        var typename: String? = null
        var maximumQuantity: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                // Each listed name leads to a field read, and the -1 that selectName returns at
                // the end of the object breaks the loop.
                1 -> maximumQuantity = IntAdapter.fromJson(reader, ca); else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        val specialShopProductFields = ArchiveAdapter.read(reader, ca)
        // maximumQuantity is an Int with no default, so if the field is missing, the !! throws
        // instead of giving 0.
        return ProgramDetailQuery.Node5(
            typename!!, maximumQuantity!!, specialShopProductFields
        )
    }
}
