/*
 * Reports whether a NewStampsSubscription data object carries a non-null onPutStamps value.
 */
package app.episode.rx

import app.episode.rx.NewStampsSubscription.Data as StageTwoState

internal object StageTwoHasValue : Function1<StageTwoState, Boolean> {
    override fun invoke(state: StageTwoState): Boolean {
        return state.onPutStamps != null
    }
}
