package app.graphql.adapter

import app.graphql.operations.CreateAccountMergeTokenMutation

/**
 * Data of CreateAccountMergeTokenMutation. createAccountMergeToken may be null, unlike the token
 * inside it.
 */
object AccountMergeTokenAdapter : A3.b_2<CreateAccountMergeTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createAccountMergeToken",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CreateAccountMergeTokenMutation.Data {
        var createAccountMergeToken: CreateAccountMergeTokenMutation.CreateAccountMergeToken? = null
        // Any result of reader.n1 other than 0 ends the loop. A missing field leaves
        // createAccountMergeToken null instead of failing.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> createAccountMergeToken = A3.d_2.a(A3.A_2(TokenValueAdapter, false)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CreateAccountMergeTokenMutation.Data(createAccountMergeToken = createAccountMergeToken,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CreateAccountMergeTokenMutation.Data) {
        writer.v("createAccountMergeToken")
        A3.d_2.a(A3.A_2(TokenValueAdapter, false)).a(writer, customScalarAdapters, value.createAccountMergeToken)
    }
}
