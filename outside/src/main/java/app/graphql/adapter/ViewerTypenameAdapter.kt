package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.fragments.UserFieldsAdapter
import app.graphql.operations.SignInAnonymouslyMutation

/**
 * Pairs __typename with the user fields that UserFieldsAdapter reads from the same object.
 */
object ViewerTypenameAdapter : b_2<SignInAnonymouslyMutation.SignInAnonymouslyViewer> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun b(reader: e_2, customScalarAdapters: o_2): SignInAnonymouslyMutation.SignInAnonymouslyViewer {
        var typename: String? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Runs only after the typename loop has stopped, and the fragment is read from this same
        // reader.
        reader.s()
        val userFields = UserFieldsAdapter.read(reader, customScalarAdapters)
        // Throws a NullPointerException when the response carried no __typename.
        return SignInAnonymouslyMutation.SignInAnonymouslyViewer(
            typename = typename!!,
            userFields = userFields,
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: SignInAnonymouslyMutation.SignInAnonymouslyViewer,) {
        writer.v("__typename",)
        d_2.a.a(writer, customScalarAdapters, value.typename,)
        UserFieldsAdapter.write(writer, customScalarAdapters, value.userFields,)
    }
}
