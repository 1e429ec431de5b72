/*
 * Reports whether a NewHeartsSubscription data object carries a non-null onPutHearts value.
 */
package app.episode.rx

import app.episode.rx.NewHeartsSubscription.Data as StageOneState

internal object StageOneHasValue : Function1<StageOneState, Boolean> {
    override fun invoke(state: StageOneState): Boolean {
        return state.onPutHearts != null
    }
}
