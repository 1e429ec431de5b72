package app.episode.rx

import A3.A_2
import A3.B_2
import A3.H_2
import A3.d_2
import A3.o_2
import E3.f_2
import api.episode.OnPutCommentsAdapter
import app.comment.CommentType

data class NewCommentsSubscription(val episodeId: Int) : H_2<NewCommentsSubscription.Data> {
    companion object {
        private val OPERATION_ID: String = "6c289e3bd486db5fc24bf0f458212859c3b85f16fa86bf247bf6d2769f5adb55"
        /**
         * \$ stops Kotlin string templating, so $episodeId reaches the server as the GraphQL
         * variable.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewComments(\$episodeId: Int!) { onPutComments(episodeId: \$episodeId) { episodeId comments { episodeId commentKey postedAt text userIconImageUrl userId userName commentType isGm } } }"
        private val OPERATION_NAME: String = "NewComments"
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    // Writes the episodeId variable.
    override fun a(writer: f_2, customScalarAdapters: o_2) {
        // Key must match $episodeId in QUERY_DOCUMENT; episodeId is a non-null Int, matching the
        // Int! declaration.
        writer.v("episodeId")
        d_2.b.a(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun b(): A_2<Data> = A_2(OnPutCommentsAdapter, false)

    data class Data(
        val onPutComments: OnPutComments?
    ) : B_2.a_2

    /**
     * Both the comments list and its entries may be null; readers must check each.
     */
    data class OnPutComments(
        val episodeId: Int,
        val comments: List<Comment?>?
    )

    /**
     * Only commentType may be null among the comment fields.
     */
    data class Comment(
        val episodeId: Int,
        val commentKey: kotlin.String,
        val postedAt: String,
        val text: kotlin.String,
        val userIconImageUrl: kotlin.String,
        val userId: kotlin.Int,
        val userName: String,
        val commentType: CommentType?,
        val isGm: Boolean

    )
}
