/*
 * Describes the mutation that requests an account info URL for a given platform. The platform is
 * sent as its raw value through the Platform! variable. AccountInfoUrlAdapter reads the reply into
 * Data, which holds a nullable wrapper around a non-null url.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.AccountInfoUrlAdapter
import app.model.Platform

data class GetAccountInfoUrlMutation(
    val platform: Platform,
) : Mutation<GetAccountInfoUrlMutation.Data> {
    override fun id(): String =
        "45e57d64e4f697e8ae0d208e4690a31af9fb68e5412c8a60d455f33444aa1d5a"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("platform")
        // The raw string is written directly, so it has to be one of the server's Platform enum
        // values; a raw value the schema does not define makes the request invalid.
        writer.value(platform.rawValue)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(AccountInfoUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetAccountInfoUrl(\$platform: Platform!) { getAccountInfoUrl(input: { platform: \$platform } ) { url } }"

        const val OPERATION_NAME: String = "GetAccountInfoUrl"
    }

    data class Data(
        val getAccountInfoUrl: GetAccountInfoUrl?,
    ) : Mutation.Data

    data class GetAccountInfoUrl(
        val url: String,
    )
}
