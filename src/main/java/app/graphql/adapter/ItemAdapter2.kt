/*
 * Converts ArchiveDetailQuery.Viewer: __typename is read first, the reader is rewound to the start
 * of the same object, and UserFieldsAdapter.read takes the user fields from it; toJson writes
 * __typename and then calls UserFieldsAdapter.write into the same open object. The reader must be
 * able to rewind.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for `ArchiveDetailQuery.Viewer`: `__typename` followed by the user fields. */
object ItemAdapter2 : Adapter<ArchiveDetailQuery.Viewer> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Viewer {
        var typename: String? = null

        // selectName yields 0 only for __typename; any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind() // the fragment fields are read from the same object
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)

        // typename is required: the !! throws NullPointerException if it was never read.
        return ArchiveDetailQuery.Viewer(
                __typename = typename!!,
                userFields = userFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ArchiveDetailQuery.Viewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields)
    }
}
