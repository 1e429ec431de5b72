/*
 * Converts the top-level data of SignInMutation, whose only field, signIn, is decoded by
 * ViewerAdapter4 inside its own JSON object. selectName passes over names not in the list, and the
 * loop ends once the object has no more fields.
 */
package app.graphql.adapter

import app.graphql.operations.SignInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object SignInAdapter : Adapter<SignInMutation.Data> {
    /**
     * Position 0 in this list must match the when branch that reads signIn.
     */
    val RESPONSE_NAMES = """
        signIn
    """.trimIndent().split("\n")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInMutation.Data {
        var signIn: SignInMutation.SignIn? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unbuffered, so ViewerAdapter4 reads straight from the incoming reader. nullable
                // maps JSON null to null, and an absent signIn also stays null.
                0 -> signIn = ObjectAdapter(ViewerAdapter4, false)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return SignInMutation.Data(
            signIn = signIn
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignInMutation.Data
    ) {
        writer.name("signIn")
        // Written with the same adapter chain as reading, so a null signIn appears as JSON null.
        ObjectAdapter(ViewerAdapter4, false)
            .nullable()
            .toJson(writer, customScalarAdapters, value.signIn)
    }
}
