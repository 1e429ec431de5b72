package app.graphql.adapter

import app.graphql.operations.GetAccountMigrationUrlMutation

/**
 * Inner object of the migration-url mutation, in which url is required.
 */
object UrlValueAdapter : A3.b_2<GetAccountMigrationUrlMutation.GetAccountMigrationUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): GetAccountMigrationUrlMutation.GetAccountMigrationUrl {
        var url: String? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> url = A3.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // url!! throws NullPointerException when "url" never appears. The enclosing
        // getAccountMigrationUrl is allowed to be null.
        return GetAccountMigrationUrlMutation.GetAccountMigrationUrl(url = url!!,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: GetAccountMigrationUrlMutation.GetAccountMigrationUrl) {
        writer.v("url")
        A3.d_2.a.a(writer, customScalarAdapters, value.url)
    }
}
