/*
 * Defines the SignIn GraphQL mutation, which calls signIn with an empty input object and returns
 * the viewer through the same userFields fragment as the anonymous sign-in. SignInAdapter reads
 * the response into Data. Because the operation declares no variables, serializeVariables writes
 * nothing and instances are equal by class alone.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.UserFields
import app.graphql.adapter.SignInAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SignInMutation : Mutation<SignInMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    /**
     * The response is parsed through SignInAdapter, not the anonymous variant's adapter, even
     * though the result shapes match.
     */
    override fun adapter(): Adapter<Data> = SignInAdapter.obj()

    override fun id(): String =
        "13bc11a4bf4c4a1a7ce5d0f513a9383de535a0a48f5679b621f38ddb7b592e7d"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * signIn may be null in the result; when present, viewer is always set.
     */
    data class Data(
        val signIn: SignIn?,
    ) : Mutation.Data

    data class SignIn(
        val viewer: Viewer,
    )

    data class Viewer(
        val __typename: String,
        val userFields: UserFields,
    )

    companion object {
        /**
         * The input is an empty object literal, so the request carries no per-user arguments in
         * the document.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation SignIn { signIn(input: {  } ) { viewer { __typename ...userFields } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }"
        const val OPERATION_NAME: String = "SignIn"
    }
}
