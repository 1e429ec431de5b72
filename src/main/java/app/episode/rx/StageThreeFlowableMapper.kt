/*
 * Merges, per incoming error, the Flowable that ErrorFlowWrapper around LogErrorAndDelayThree
 * yields for it.
 */
package app.episode.rx

import app.di.ErrorFlowWrapper
import io.reactivex.Flowable

internal object StageThreeFlowableMapper : Function1<Flowable<Throwable>, Flowable<*>> {
    /**
     * delayErrors is false, so the first inner error terminates the merged stream immediately.
     */
    override fun invoke(flowable: Flowable<Throwable>): Flowable<*> {
        // Uses ErrorFlowWrapper around LogErrorAndDelayThree; trailing arguments are Flowable.bufferSize().
        return flowable.flatMap(
            ErrorFlowWrapper(LogErrorAndDelayThree), false,
            Flowable.bufferSize(),
            Flowable.bufferSize()
        )
    }
}
