/*
 * Returns onPutHearts from the state; the !! throws when it is null, the case StageOneHasValue
 * tests for.
 */
package app.episode.rx

import app.episode.rx.NewHeartsSubscription.OnPutHearts as StageOneProgress
import app.episode.rx.NewHeartsSubscription.Data as StageOneState

internal object StageOneValue : Function1<StageOneState, StageOneProgress> {
    override fun invoke(state: StageOneState): StageOneProgress {
        return state.onPutHearts!!
    }
}
