package app.live2

import app.episode.rx.NewLiveEventSubscription
import com.apollographql.apollo3.api.ApolloResponse

// The live-event stream's steps in LiveDataRepository.observeStamps, in the shape of the other
// streams' Stage* steps.

/** The response's data; throws ClassCastException if the response is of another subscription. */
internal object LiveSelector : Function1<ApolloResponse<*>, NewLiveEventSubscription.Data> {
    override fun invoke(response: ApolloResponse<*>): NewLiveEventSubscription.Data =
        response.data as NewLiveEventSubscription.Data
}

/** True only when the push carries an event. */
internal object LiveHasValue : Function1<NewLiveEventSubscription.Data, Boolean> {
    override fun invoke(data: NewLiveEventSubscription.Data): Boolean = data.onPutLiveEvent != null
}

/** The pushed event; check LiveHasValue first. */
internal object LiveValueMapper : Function1<NewLiveEventSubscription.Data, NewLiveEventSubscription.OnPutLiveEvent> {
    override fun invoke(data: NewLiveEventSubscription.Data): NewLiveEventSubscription.OnPutLiveEvent = data.onPutLiveEvent!!
}
