package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.AccountInfoUrlAdapter
import app.model.Platform

data class GetAccountInfoUrlMutation(
    val platform: Platform,
) : y_2<GetAccountInfoUrlMutation.Data> {
    override fun c(): String =
        "45e57d64e4f697e8ae0d208e4690a31af9fb68e5412c8a60d455f33444aa1d5a"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun a(writer: f_2, customScalarAdapters: o_2) {
        writer.v("platform")
        // Platform is sent as its rawValue string. It has to match a value of the GraphQL Platform
        // enum declared in OPERATION_DOCUMENT.
        writer.k(platform.rawValue)
    }

    override fun b(): A_2<Data> {
        return A_2(AccountInfoUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetAccountInfoUrl(\$platform: Platform!) { getAccountInfoUrl(input: { platform: \$platform } ) { url } }"

        const val OPERATION_NAME: String = "GetAccountInfoUrl"
    }

    /**
     * getAccountInfoUrl may be null, but when present its url is never null.
     */
    data class Data(
        val getAccountInfoUrl: GetAccountInfoUrl?,
    ) : B_2.a_2

    data class GetAccountInfoUrl(
        val url: String,
    )
}
