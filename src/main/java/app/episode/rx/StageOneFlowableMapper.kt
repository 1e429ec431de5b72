/*
 * Turns a stream of errors into the merged output of ErrorFlowWrapper built around
 * LogErrorAndDelay, one inner Flowable per error.
 */
package app.episode.rx

import io.reactivex.Flowable
import app.di.ErrorFlowWrapper

internal object StageOneFlowableMapper : Function1<Flowable<Throwable>, Flowable<*>> {
    /**
     * With delayErrors false, an error from any inner Flowable ends the merged stream at once.
     */
    override fun invoke(flowable: Flowable<Throwable>): Flowable<*> {
        // Wraps LogErrorAndDelay in ErrorFlowWrapper; both trailing arguments are Flowable.bufferSize().
        return flowable.flatMap(
            ErrorFlowWrapper(LogErrorAndDelay), false,
            Flowable.bufferSize(),
            Flowable.bufferSize()
        )
    }
}
