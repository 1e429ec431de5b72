package app.episode.rx

import app.di.ErrorFlowWrapper
import io.reactivex.Flowable

object FlatMapRetryFn : Function1<Flowable<Throwable>, Flowable<*>> {
    override fun invoke(flowable: Flowable<Throwable>): Flowable<*> {
        // ErrorRetrySeconds goes through ErrorFlowWrapper; both other arguments are Flowable.bufferSize().
        return flowable.flatMap(ErrorFlowWrapper(ErrorRetrySeconds), false,
            Flowable.bufferSize(),
            Flowable.bufferSize())
    }
}
