/*
 * Converts the signed-in viewer, SignInMutation.Viewer, between JSON and Kotlin. Reading takes
 * __typename first, rewinds, and lets UserFieldsAdapter read the same object into the user
 * fragment. Writing emits __typename followed by the user fields. The object braces are not
 * written here; ViewerAdapter4 adds them.
 */
package app.graphql.adapter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.SignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ViewerEdgeAdapter : Adapter<SignInMutation.Viewer> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SignInMutation.Viewer {
        var typename: String? = null

        while (true) {
            // selectName returns 0 only for __typename; any other value ends the first pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this reset the fragment adapter would start where the name loop stopped instead
        // of at the first key.
        reader.rewind()

        val userFields = UserFieldsAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws a NullPointerException when __typename was absent.
        return SignInMutation.Viewer(typename!!, userFields)
    }

    override fun toJson
        (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignInMutation.Viewer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // User fields are written after __typename into the object that ViewerAdapter4 opened.
        UserFieldsAdapter.toJson(writer, customScalarAdapters, value.userFields)
    }
}
