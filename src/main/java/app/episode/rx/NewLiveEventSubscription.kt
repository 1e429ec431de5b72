/*
 * Defines the GraphQL subscription for live events of one episode. episodeId is the single
 * serialized variable, and OnPutLiveEventAdapter decodes each push into Data holding one flat
 * OnPutLiveEvent. Unlike the other subscriptions here, it has no nested list.
 */
package app.episode.rx

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import api.episode.OnPutLiveEventAdapter

/**
 * Instances with equal episodeId compare equal as data classes.
 */
data class NewLiveEventSubscription(val episodeId: Int) : Subscription<NewLiveEventSubscription.Data> {

    companion object {
        /**
         * id() returns this value unchanged. It is not computed from QUERY_DOCUMENT, so the two
         * are edited separately.
         */
        private val OPERATION_ID: String = "800eef9380c2965e4ac07ceedda71891b35c140d1c4a28cd1e5042bd5379b783"
        /**
         * The dollar signs are escaped to stay literal. The four selected fields correspond one to
         * one to the OnPutLiveEvent properties.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewLiveEvent(\$episodeId: Int!) { onPutLiveEvent(episodeId: \$episodeId) { episodeId eventId eventType postedAt } }"

        private val OPERATION_NAME: String = "NewLiveEvent"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // Writes the episodeId variable.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The field name is written first, and IntAdapter then writes the value that belongs to
        // it.
        writer.name("episodeId")
        IntAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    /**
     * OnPutLiveEventAdapter performs all decoding into Data.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OnPutLiveEventAdapter, false)


    /**
     * onPutLiveEvent is nullable, so an event may carry no payload.
     */
    data class Data(
        val onPutLiveEvent: OnPutLiveEvent?
    ) : Subscription.Data

    /**
     * All four properties are non-null, and eventType is a plain String rather than an enum.
     */
    data class OnPutLiveEvent(
        val episodeId: Int,
        val eventId: Int,
        val eventType: String,
        val postedAt: String
    )
}
