/*
 * Defines the GraphQL subscription for the user count of one episode. episodeId is the only
 * variable written, id(), document() and name() return fixed constants, and OnPutUserAdapter
 * decodes each event into Data holding a single OnPutUser with two integers.
 */
package app.episode.rx

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import api.episode.OnPutUserAdapter

/**
 * Two instances with the same episodeId are equal as data classes.
 */
data class UserCountSubscription(val episodeId: Int) : Subscription<UserCountSubscription.Data> {

    companion object {
        /**
         * Passed back unchanged by id(). No code derives it from QUERY_DOCUMENT, so changing the
         * query does not update it.
         */
        private val OPERATION_ID: String = "11967074119fe2fd07175218aa5d3bb8eed6f42ce40f5597157151d54cc6955f"
        /**
         * The escaped dollar keeps $episodeId literal. The two selected fields match OnPutUser's
         * properties.
         */
        private val QUERY_DOCUMENT: String =
            "subscription UserCount(\$episodeId: Int!) { onPutUser(episodeId: \$episodeId) { episodeId totalCount } }"
        private val OPERATION_NAME: String = "UserCount"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // Writes the episodeId variable.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name comes first, then IntAdapter writes the value attached to it.
        writer.name("episodeId")
        IntAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    /**
     * Response decoding is done entirely by OnPutUserAdapter.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OnPutUserAdapter, false)


    /**
     * User count subscription data.
     *
     * @param onPutUser User count
     */
    data class Data(
        val onPutUser: OnPutUser?
    ) : Subscription.Data

    /**
     * Both values are non-null Ints.
     */
    data class OnPutUser(
        val episodeId: Int,
        val totalCount: Int
        )
}
