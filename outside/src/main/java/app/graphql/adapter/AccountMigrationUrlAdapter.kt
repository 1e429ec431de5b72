package app.graphql.adapter

import app.graphql.operations.GetAccountMigrationUrlMutation

/**
 * Data of GetAccountMigrationUrlMutation. getAccountMigrationUrl may be null here, unlike the url
 * inside it.
 */
object AccountMigrationUrlAdapter : A3.b_2<GetAccountMigrationUrlMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getAccountMigrationUrl",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): GetAccountMigrationUrlMutation.Data {
        var getAccountMigrationUrl: GetAccountMigrationUrlMutation.GetAccountMigrationUrl? = null
        // Any result of reader.n1 other than 0 ends the loop. A missing field leaves
        // getAccountMigrationUrl null rather than failing.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> getAccountMigrationUrl = A3.d_2.a(A3.A_2(UrlValueAdapter, false)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetAccountMigrationUrlMutation.Data(getAccountMigrationUrl = getAccountMigrationUrl,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: GetAccountMigrationUrlMutation.Data) {
        writer.v("getAccountMigrationUrl")
        A3.d_2.a(A3.A_2(UrlValueAdapter, false)).a(writer, customScalarAdapters, value.getAccountMigrationUrl)
    }
}
