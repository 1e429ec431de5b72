/*
 * Describes a mutation that takes no variables and returns a custom token string. Because it has
 * no constructor properties it is a plain class rather than a data class. Its equals and hashCode
 * are written by hand so every instance counts as the same operation.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.CustomTokenAdapter

class GetCustomTokenMutation : Mutation<GetCustomTokenMutation.Data> {
    override fun id(): String =
        "81ffe7f5ca5d5540aa8b6d3a795c6a6e859bdeb82a0e4acab8489e4822dac585"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    /**
     * Left empty because the operation document declares no variables; its input object is empty.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(CustomTokenAdapter, false)
    }

    // Without variables, all instances are equal.
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == GetCustomTokenMutation::class.java

    /**
     * Uses the class's own hash so that it agrees with equals, which compares only the runtime
     * class.
     */
    override fun hashCode(): Int =
        GetCustomTokenMutation::class.hashCode()

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetCustomToken { getCustomToken(input: {  } ) { customToken } }"

        const val OPERATION_NAME: String = "GetCustomToken"
    }

    data class Data(
        val getCustomToken: GetCustomToken?,
    ) : Mutation.Data

    data class GetCustomToken(
        val customToken: String,
    )
}
