/*
 * Converts the account-merge result, an object whose only field is viewer; IdAdapter handles the
 * viewer's own fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.AccountMergeMutation

object ViewerAdapter : Adapter<AccountMergeMutation.AccountMerge> {
    val RESPONSE_NAMES = listOf("viewer")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: AccountMergeMutation.AccountMerge) {
        writer.name("viewer")
        // The viewer object is opened and closed here and never buffered. This matches the
        // unbuffered ObjectAdapter(IdAdapter, false) in fromJson.
        writer.beginObject()
        IdAdapter.toJson(writer, ca, value.viewer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): AccountMergeMutation.AccountMerge {
        var viewer: AccountMergeMutation.Viewer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> viewer = ObjectAdapter(IdAdapter, false).fromJson(reader, ca); else -> break
            }
        }
        // If the response has no viewer field, viewer stays null and the !! throws.
        return AccountMergeMutation.AccountMerge(
            viewer!!
        )
    }
}
