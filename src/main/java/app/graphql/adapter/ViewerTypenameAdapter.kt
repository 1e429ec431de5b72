/*
 * Reads and writes SignInAnonymouslyMutation.Viewer as __typename plus fields owned by
 * UserFieldsAdapter, the same split TypenameEntryAdapter3 uses for TopPageQuery. fromJson takes
 * __typename, rewinds, and has UserFieldsAdapter.read parse the object again. toJson writes
 * __typename, then UserFieldsAdapter.write into the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.UserFieldsAdapter
import app.graphql.operations.SignInAnonymouslyMutation

object ViewerTypenameAdapter : Adapter<SignInAnonymouslyMutation.Viewer> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInAnonymouslyMutation.Viewer {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // ViewerAdapter3 reads this object through a buffered ObjectAdapter, which provides the
        // map-backed reader this rewind works on.
        reader.rewind()
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw NullPointerException.
        return SignInAnonymouslyMutation.Viewer(
            __typename = typename!!,
            userFields = userFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInAnonymouslyMutation.Viewer,) {
        writer.name("__typename",)
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename,)
        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields,)
    }
}
