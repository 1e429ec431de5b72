package app.episode.rx

import A3.A_2
import A3.B_2
import A3.H_2
import A3.d_2
import A3.o_2
import E3.f_2
import api.episode.OnPutLiveEventAdapter

data class NewLiveEventSubscription(val episodeId: Int) : H_2<NewLiveEventSubscription.Data> {

    companion object {
        private val OPERATION_ID: String = "800eef9380c2965e4ac07ceedda71891b35c140d1c4a28cd1e5042bd5379b783"
        /**
         * Selects a single event object, not a list, so each message holds at most one event.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewLiveEvent(\$episodeId: Int!) { onPutLiveEvent(episodeId: \$episodeId) { episodeId eventId eventType postedAt } }"

        private val OPERATION_NAME: String = "NewLiveEvent"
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
    override fun b(): A_2<Data> = A_2(OnPutLiveEventAdapter, false)


    /**
     * onPutLiveEvent may be null; every field inside it is non-null.
     */
    data class Data(
        val onPutLiveEvent: OnPutLiveEvent?
    ) : B_2.a_2

    data class OnPutLiveEvent(
        val episodeId: Int,
        val eventId: Int,
        val eventType: String,
        val postedAt: String
    )
}
