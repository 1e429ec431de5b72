/*
 * Reports whether a UserCountSubscription data object holds a non-null onPutUser value.
 */
package app.episode.rx

import app.episode.rx.UserCountSubscription.Data as StageThreeState

internal object StageThreeHasValue : Function1<StageThreeState, Boolean> {
    override fun invoke(state: StageThreeState): Boolean {
        return state.onPutUser != null
    }
}
