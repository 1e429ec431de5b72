/*
 * Defines the GraphQL subscription for new stamps on one episode. The constructor's episodeId is
 * written as the only variable, Apollo reads the fixed id, query text and name, and
 * OnPutStampsAdapter decodes each event into Data, OnPutStamps and a list of Stamp. These classes
 * reflect the fields selected in the query.
 */
package app.episode.rx

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import api.episode.OnPutStampsAdapter

/**
 * Being a data class, it treats two instances with the same episodeId as equal.
 */
data class NewStampsSubscription(val episodeId: Int) : Subscription<NewStampsSubscription.Data> {
    companion object {
        /**
         * Returned unchanged from id(). It is kept separately from QUERY_DOCUMENT, with no code
         * tying the two together.
         */
        private val OPERATION_ID: String = "a37e4d5fcfcbf4718dfded8dc6c8637645549ed32357fd322911945984a44059"
        /**
         * The dollar signs are escaped so the text reaches the server literally. The ten selected
         * stamp fields match Stamp's ten properties.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewStamps(\$episodeId: Int!) { onPutStamps(episodeId: \$episodeId) { episodeId stamps { episodeId stampKey postedAt stampId stampImageUrl userId point ticket userName userIconImageUrl } } }"

        private val OPERATION_NAME: String = "NewStamps"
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
        // The name must come before the value, because JsonWriter binds each value to the
        // preceding name.
        writer.name("episodeId")
        IntAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    /**
     * Decoding of every event is delegated to OnPutStampsAdapter.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(OnPutStampsAdapter, false)
    }


    /**
     * New stamps subscription data.
     *
     * @param `onPutStamps` New stamps
     */
    data class Data(
        val onPutStamps: OnPutStamps?
    ) : Subscription.Data

    /**
     * All ten properties are non-null, so the adapter must supply each of them. point and ticket
     * are Ints, and stampImageUrl and userIconImageUrl are plain Strings.
     */
    data class Stamp(
        val episodeId: Int,
        val stampKey: String,
        val postedAt: String,
        val stampId: Int,
        val stampImageUrl: String,
        val userId: Int,
        val point: Int,
        val ticket: Int,
        val userName: String,
        val userIconImageUrl: String
        )

    /**
     * @param episodeId Episode ID
     * @param stamps Stamps
     */
    data class OnPutStamps(
        val episodeId: Int,
        val stamps: List<Stamp?>?
    )
}
