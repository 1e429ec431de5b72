/*
 * Maps each upstream error through ErrorFlowWrapper wrapping ErrorRetryDelay, which logs the error
 * and emits after one second. The merge does not delay errors, and concurrency and prefetch both
 * use Flowable.bufferSize().
 */
package app.episode.rx

import app.di.ErrorFlowWrapper
import io.reactivex.Flowable

object RetryWhenFlatMapFn : Function1<Flowable<Throwable>, Flowable<*>> {
    override fun invoke(flowable: Flowable<Throwable>): Flowable<*> {
        // Same shape as FlatMapRetryFn, through the same ErrorFlowWrapper.
        return flowable.flatMap(ErrorFlowWrapper(ErrorRetryDelay), false,
            Flowable.bufferSize(),
            Flowable.bufferSize())
    }
}
