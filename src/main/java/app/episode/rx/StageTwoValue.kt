/*
 * Returns onPutStamps from the state; the !! throws when it is null, the case StageTwoHasValue
 * checks for.
 */
package app.episode.rx

import app.episode.rx.NewStampsSubscription.OnPutStamps as StageTwoProgress
import app.episode.rx.NewStampsSubscription.Data as StageTwoState

internal object StageTwoValue : Function1<StageTwoState, StageTwoProgress> {
    override fun invoke(state: StageTwoState): StageTwoProgress {
        return state.onPutStamps!!
    }
}
