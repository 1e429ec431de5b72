/*
 * Converts LoginUserQuery.Viewer2 between JSON and Kotlin as __typename plus the UserFields
 * fragment. fromJson reads __typename, rewinds, then lets UserFieldsAdapter.read parse the same
 * object. toJson writes __typename, then UserFieldsAdapter.write adds the fragment fields to the
 * object the caller has opened.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.LoginUserQuery.Viewer2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedFragmentAdapter2 : Adapter<Viewer2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Viewer2 {
        var __typename: String? = null
        while (true) {
            // Only __typename is selected, and any result other than 0 stops the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)
        // A response without __typename throws at the !! below, even though the fragment has
        // already been read.
        return Viewer2(
            __typename = __typename!!,
            userFields = userFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Viewer2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields)
    }
}
