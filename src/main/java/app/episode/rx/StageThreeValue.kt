/*
 * Returns onPutUser from the state; the !! throws when it is null, which StageThreeHasValue checks
 * beforehand.
 */
package app.episode.rx

import app.episode.rx.UserCountSubscription.OnPutUser as StageThreeProgress
import app.episode.rx.UserCountSubscription.Data as StageThreeState

internal object StageThreeValue : Function1<StageThreeState, StageThreeProgress> {
    override fun invoke(state: StageThreeState): StageThreeProgress {
        return state.onPutUser!!
    }
}
