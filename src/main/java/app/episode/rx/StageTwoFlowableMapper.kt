/*
 * Maps each incoming error through ErrorFlowWrapper around LogErrorAndDelayTwo and merges the
 * results.
 */
package app.episode.rx

import app.di.ErrorFlowWrapper
import io.reactivex.Flowable

internal object StageTwoFlowableMapper : Function1<Flowable<Throwable>, Flowable<*>> {
    /**
     * Because delayErrors is false, an inner error ends the merged stream straight away.
     */
    override fun invoke(flowable: Flowable<Throwable>): Flowable<*> {
        // Same shape as StageOneFlowableMapper, around LogErrorAndDelayTwo.
        return flowable.flatMap(
            ErrorFlowWrapper(LogErrorAndDelayTwo), false,
            Flowable.bufferSize(),
            Flowable.bufferSize()
        )
    }
}
