package app.graphql.adapter

import app.graphql.operations.CreateAccountMergeTokenMutation

/**
 * Inner object of the merge-token mutation, in which token is required.
 */
object TokenValueAdapter : A3.b_2<CreateAccountMergeTokenMutation.CreateAccountMergeToken> {
    val RESPONSE_NAMES: List<String> = listOf(
        "token",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CreateAccountMergeTokenMutation.CreateAccountMergeToken {
        var token: String? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> token = A3.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // token!! throws NullPointerException if "token" is absent. The enclosing
        // createAccountMergeToken may itself still be null.
        return CreateAccountMergeTokenMutation.CreateAccountMergeToken(token = token!!,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CreateAccountMergeTokenMutation.CreateAccountMergeToken) {
        writer.v("token")
        A3.d_2.a.a(writer, customScalarAdapters, value.token)
    }
}
