/*
 * Describes the mutation that requests an account migration URL for one platform. It has the same
 * shape as the account info mutation and differs only in the root field and the response adapter.
 * serializeVariables writes the single platform variable, and AccountMigrationUrlAdapter turns the
 * reply into Data.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.AccountMigrationUrlAdapter
import app.model.Platform

data class GetAccountMigrationUrlMutation(
    val platform: Platform,
) : Mutation<GetAccountMigrationUrlMutation.Data> {
    override fun id(): String =
        "42d53111f5da12729d581ad72eec11d897bd132b9596d1a1766d375bce44c830"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("platform")
        writer.value(platform.rawValue)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(AccountMigrationUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetAccountMigrationUrl(\$platform: Platform!) { getAccountMigrationUrl(input: { platform: \$platform } ) { url } }"

        const val OPERATION_NAME: String = "GetAccountMigrationUrl"
    }

    /**
     * getAccountMigrationUrl is nullable, so callers must handle a reply where the root field is
     * null even though url inside it is non-null.
     */
    data class Data(
        val getAccountMigrationUrl: GetAccountMigrationUrl?,
    ) : Mutation.Data

    data class GetAccountMigrationUrl(
        val url: String,
    )
}
