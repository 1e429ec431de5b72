/*
 * Converts LiveEcQuery.Viewer2: __typename is read first, the reader is rewound to the start of
 * the same object, and UserFieldsAdapter.read takes the user fields from it; toJson writes
 * __typename and then calls UserFieldsAdapter.write. The reader must be able to rewind.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for `LiveEcQuery.Viewer2`: `__typename` followed by the user fields. */
object NodeAdapter5 : Adapter<LiveEcQuery.Viewer2> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Viewer2 {
        var typeName: String? = null

        // selectName yields 0 only for __typename; any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind() // the fragment fields are read from the same object
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)

        // typeName is required: the !! throws NullPointerException if it was never read.
        return LiveEcQuery.Viewer2(
                __typename = typeName!!,
                userFields = userFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LiveEcQuery.Viewer2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields)
    }
}
