package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.SignInAnonymouslyMutation

/**
 * Reads and writes the mutation data, whose one field is signInAnonymously.
 */
object SignInAnonymouslyAdapter : b_2<SignInAnonymouslyMutation.SignInAnonymouslyData> {
    val ResponseNames = listOf("signInAnonymously")
    override fun b(reader: e_2, customScalarAdapters: o_2): SignInAnonymouslyMutation.SignInAnonymouslyData {
        // Stays null when the response has no signInAnonymously; the data object accepts a null
        // payload.
        var signInAnonymously: SignInAnonymouslyMutation.SignInAnonymouslyPayload? = null
        loop@ while (true) {
            when (reader.n1(ResponseNames)) {
                // If the name repeats, the last value read wins.
                0 -> signInAnonymously = d_2.a(A_2(ViewerAdapter3, false)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SignInAnonymouslyMutation.SignInAnonymouslyData(signInAnonymously,)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: SignInAnonymouslyMutation.SignInAnonymouslyData,) {
        writer.v("signInAnonymously",)
        d_2.a(A_2(ViewerAdapter3, false)).a(writer, customScalarAdapters, value.signInAnonymously,)
    }
}
