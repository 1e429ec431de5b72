/*
 * Converts the data object of the create-account-merge-token mutation to and from JSON. Its one
 * field is a nullable object that TokenValueAdapter reads and writes. fromJson keeps the field in
 * a local until the reader has no more wanted names, then builds the Data. toJson writes just that
 * key. Neither method opens or closes the enclosing object; the caller does that.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.CreateAccountMergeTokenMutation

object AccountMergeTokenAdapter : Adapter<CreateAccountMergeTokenMutation.Data> {
    /**
     * The index that selectName returns is the position of the name in this list, so the when
     * branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "createAccountMergeToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMergeTokenMutation.Data {
        var createAccountMergeToken: CreateAccountMergeTokenMutation.CreateAccountMergeToken? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createAccountMergeToken = ObjectAdapter(TokenValueAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CreateAccountMergeTokenMutation.Data(createAccountMergeToken = createAccountMergeToken,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMergeTokenMutation.Data) {
        writer.name("createAccountMergeToken")
        ObjectAdapter(TokenValueAdapter, false).nullable().toJson(writer, customScalarAdapters, value.createAccountMergeToken)
    }
}
