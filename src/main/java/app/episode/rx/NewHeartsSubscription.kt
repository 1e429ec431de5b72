/*
 * Defines the GraphQL subscription for new hearts on one episode. episodeId is serialized as the
 * sole variable, id(), document() and name() return the fixed constants, and OnPutHeartsAdapter
 * turns each event into Data, OnPutHearts and Heart. These classes follow the selection set of the
 * query text.
 */
package app.episode.rx

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import api.episode.OnPutHeartsAdapter

/**
 * Equality and hashing depend only on episodeId, so one instance exists per episode value.
 */
data class NewHeartsSubscription(val episodeId: Int) : Subscription<NewHeartsSubscription.Data> {
    companion object {
        /**
         * Returned as is by id(). Nothing links it to QUERY_DOCUMENT in code, so each must be
         * changed on its own.
         */
        private val OPERATION_ID: String = "83b40497b642a885a82bd27836b99e3b728b35ccc3f7bb263c5a61b16aaedcc2"
        /**
         * The escaped dollar keeps $episodeId literal. The selected heart fields match the five
         * Heart properties, and the variable name matches serializeVariables.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewHearts(\$episodeId: Int!) { onPutHearts(episodeId: \$episodeId) { episodeId hearts { episodeId heartKey count postedAt userId } } }"
        private val OPERATION_NAME: String = "NewHearts"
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
        // The name precedes the value, because JsonWriter attaches each value to the last written
        // name.
        writer.name("episodeId")
        IntAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    /**
     * All decoding of the response is done by OnPutHeartsAdapter.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OnPutHeartsAdapter, false)

    /**
     * count is an Int, and every property is non-null, so the adapter must fill each one.
     */
    data class Heart(
        val episodeId: Int,
        val heartKey: String,
        val count: Int,
        val postedAt: String,
        val userId: Int
    )

    /**
     * The hearts list and its elements may both be null, so callers check for null before
     * iterating.
     */
    data class OnPutHearts(
        val episodeId: Int,
        val hearts: List<Heart?>?
    )

    /**
     * onPutHearts is nullable, so a pushed event can have no payload.
     */
    data class Data(
        val onPutHearts: OnPutHearts?
    ) : Subscription.Data
}
