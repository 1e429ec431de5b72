/*
 * Defines the SignInAnonymously GraphQL mutation, which calls signInAnonymously with an empty
 * input object and reads back the viewer through the userFields fragment. SignInAnonymouslyAdapter
 * parses the response into Data. The operation takes no variables, so serializeVariables writes
 * nothing and instances are equal by class alone.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.UserFields
import app.graphql.adapter.SignInAnonymouslyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SignInAnonymouslyMutation : Mutation<SignInAnonymouslyMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): Adapter<Data> =
        SignInAnonymouslyAdapter.obj()

    override fun id(): String =
        "042f6d86f2c3e460409874f5f99fdd04df24fc3fa3c237be3a41a74ff3529de1"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * With no state to compare, any two SignInAnonymouslyMutation instances are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * signInAnonymously may be null in the result; when present, its viewer is never null.
     */
    data class Data(
        val signInAnonymously: SignInAnonymously?,
    ) : Mutation.Data

    data class SignInAnonymously(
        val viewer: Viewer,
    )

    data class Viewer(
        val __typename: String,
        val userFields: UserFields,
    )

    companion object {
        /**
         * The userFields fragment here also carries firebaseUid, useFirebaseAuthentication and
         * messageToken alongside the profile fields.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation SignInAnonymously { signInAnonymously(input: {  } ) { viewer { __typename ...userFields } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }"
        const val OPERATION_NAME: String = "SignInAnonymously"
    }
}
