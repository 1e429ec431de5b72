package app.graphql.adapter

import app.graphql.operations.GetCustomTokenMutation

/**
 * Data of GetCustomTokenMutation, whose getCustomToken field may be null in both directions.
 */
object CustomTokenAdapter : A3.b_2<GetCustomTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getCustomToken",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): GetCustomTokenMutation.Data {
        var getCustomToken: GetCustomTokenMutation.GetCustomToken? = null
        // Only result 0 reads getCustomToken. Anything else ends the loop, and an absent field
        // leaves it null.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> getCustomToken = A3.d_2.a(A3.A_2(CustomTokenAdapter2, false)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetCustomTokenMutation.Data(getCustomToken = getCustomToken,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: GetCustomTokenMutation.Data) {
        writer.v("getCustomToken")
        A3.d_2.a(A3.A_2(CustomTokenAdapter2, false)).a(writer, customScalarAdapters, value.getCustomToken)
    }
}
