/*
 * Maps the mutation's viewer JSON object to and from AccountMergeMutation.Viewer through a single
 * required string field.
 */
package app.graphql.adapter

import app.graphql.operations.AccountMergeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The viewer of AccountMergeMutation: its id only.
 */
object IdAdapter : Adapter<AccountMergeMutation.Viewer> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountMergeMutation.Viewer {
        var id: String? = null
        // The loop runs while the next selected name has index 0 and stops on any other result. A
        // missing id therefore stays null, and the !! below throws NullPointerException.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return AccountMergeMutation.Viewer(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountMergeMutation.Viewer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
