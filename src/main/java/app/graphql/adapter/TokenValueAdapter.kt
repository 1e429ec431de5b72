/*
 * Reads and writes the token object returned by the create-account-merge-token mutation, which
 * holds one required string field, token.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.CreateAccountMergeTokenMutation

object TokenValueAdapter : Adapter<CreateAccountMergeTokenMutation.CreateAccountMergeToken> {
    val RESPONSE_NAMES: List<String> = listOf(
        "token",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMergeTokenMutation.CreateAccountMergeToken {
        var token: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads the value as a JSON string, and a later duplicate key would
                // overwrite an earlier one.
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the object has no token key, token is still null here and !! throws
        // NullPointerException, so an object without a token cannot be parsed.
        return CreateAccountMergeTokenMutation.CreateAccountMergeToken(token = token!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMergeTokenMutation.CreateAccountMergeToken) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
