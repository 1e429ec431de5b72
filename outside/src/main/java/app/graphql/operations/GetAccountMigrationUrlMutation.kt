package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.AccountMigrationUrlAdapter
import app.model.Platform

data class GetAccountMigrationUrlMutation(
    val platform: Platform,
) : y_2<GetAccountMigrationUrlMutation.Data> {
    override fun c(): String =
        "42d53111f5da12729d581ad72eec11d897bd132b9596d1a1766d375bce44c830"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun a(writer: f_2, customScalarAdapters: o_2) {
        writer.v("platform")
        // Platform is sent as its rawValue string. The key must stay "platform" to match $platform
        // in OPERATION_DOCUMENT.
        writer.k(platform.rawValue)
    }

    override fun b(): A_2<Data> {
        return A_2(AccountMigrationUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetAccountMigrationUrl(\$platform: Platform!) { getAccountMigrationUrl(input: { platform: \$platform } ) { url } }"

        const val OPERATION_NAME: String = "GetAccountMigrationUrl"
    }

    /**
     * getAccountMigrationUrl may be null, but when present its url is never null.
     */
    data class Data(
        val getAccountMigrationUrl: GetAccountMigrationUrl?,
    ) : B_2.a_2

    data class GetAccountMigrationUrl(
        val url: String,
    )
}
