package app.episode.rx

import state.StateResultPair
import stagethree.StageThreeState

internal object StageThreeSelector : Function1<StateResultPair, StageThreeState> {
    override fun invoke(pair: StateResultPair): StageThreeState {
        // Throws ClassCastException if the pair holds any other state type.
        return pair.value as StageThreeState
    }
}
