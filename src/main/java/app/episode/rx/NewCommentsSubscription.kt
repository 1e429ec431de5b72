/*
 * Defines the GraphQL subscription for new comments on one episode. The constructor's episodeId is
 * the only variable, the query text and id are handed to Apollo, and OnPutCommentsAdapter parses
 * each pushed event into Data, OnPutComments and Comment. These nested classes mirror the query's
 * selection.
 */
package app.episode.rx

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import api.episode.OnPutCommentsAdapter
import app.comment.CommentType

/**
 * As a data class, two instances with the same episodeId are equal and hash alike.
 */
data class NewCommentsSubscription(val episodeId: Int) : Subscription<NewCommentsSubscription.Data> {
    companion object {
        /**
         * Returned unchanged by id(). No code here derives it from QUERY_DOCUMENT, so editing one
         * does not update the other.
         */
        private val OPERATION_ID: String = "6c289e3bd486db5fc24bf0f458212859c3b85f16fa86bf247bf6d2769f5adb55"
        /**
         * The dollar signs are escaped so Kotlin keeps them literal. The variable name episodeId
         * must match the name written in serializeVariables, and the selected fields match
         * Comment's properties.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewComments(\$episodeId: Int!) { onPutComments(episodeId: \$episodeId) { episodeId comments { episodeId commentKey postedAt text userIconImageUrl userId userName commentType isGm } } }"
        private val OPERATION_NAME: String = "NewComments"
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    // Writes the episodeId variable.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name has to be written before its value, because JsonWriter pairs each value with
        // the preceding name.
        writer.name("episodeId")
        IntAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    /**
     * Parsing is delegated entirely to OnPutCommentsAdapter, and the false flag is passed to
     * ObjectAdapter unchanged.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OnPutCommentsAdapter, false)

    /**
     * onPutComments is nullable, so an event may arrive without a payload.
     * HasOnPutCommentsPredicate tests for that case and UnwrapOnPutCommentsFn unwraps it.
     */
    data class Data(
        val onPutComments: OnPutComments?
    ) : Subscription.Data

    /**
     * Both the list and each element are nullable, so readers must handle null entries as well as
     * a null list.
     */
    data class OnPutComments(
        val episodeId: Int,
        val comments: List<Comment?>?
    )

    /**
     * commentType is the only nullable property, and every other property must be supplied by the
     * adapter.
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
