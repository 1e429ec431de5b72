package app.episode.rx

import A3.A_2
import A3.B_2
import A3.H_2
import A3.d_2
import A3.o_2
import E3.f_2
import api.episode.OnPutUserAdapter

data class UserCountSubscription(val episodeId: Int) : H_2<UserCountSubscription.Data> {

    companion object {
        private val OPERATION_ID: String = "11967074119fe2fd07175218aa5d3bb8eed6f42ce40f5597157151d54cc6955f"
        /**
         * Unlike the other episode subscriptions, this one selects no list: only episodeId and
         * totalCount.
         */
        private val QUERY_DOCUMENT: String =
            "subscription UserCount(\$episodeId: Int!) { onPutUser(episodeId: \$episodeId) { episodeId totalCount } }"
        private val OPERATION_NAME: String = "UserCount"
    }

    override fun c(): String = OPERATION_ID

    override fun d(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // Writes the episodeId variable.
    override fun a(writer: f_2, customScalarAdapters: o_2) {
        // Key must match $episodeId declared in QUERY_DOCUMENT.
        writer.v("episodeId")
        d_2.b.a(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun b(): A_2<Data> = A_2(OnPutUserAdapter, false)


    /**
     * User count subscription data.
     *
     * @param onPutUser User count
     */
    data class Data(
        val onPutUser: OnPutUser?
    ) : B_2.a_2

    /**
     * totalCount is non-null; a null onPutUser is the only missing case.
     */
    data class OnPutUser(
        val episodeId: Int,
        val totalCount: Int
        )
}
