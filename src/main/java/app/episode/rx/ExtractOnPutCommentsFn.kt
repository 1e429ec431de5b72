/*
 * Casts a response's data to the comments subscription payload, which can come back null.
 */
package app.episode.rx

import com.apollographql.apollo3.api.ApolloResponse

/**
 * The cast is unchecked, so data of another operation type fails only when it is used.
 */
object ExtractOnPutCommentsFn : Function1<ApolloResponse<*>, NewCommentsSubscription.Data?> {
    override fun invoke(response: ApolloResponse<*>): NewCommentsSubscription.Data? {
        return response.data as NewCommentsSubscription.Data?
    }
}
