package app.episode.rx

import state.StateResultPair
import stagetwo.StageTwoState

internal object StageTwoSelector : Function1<StateResultPair, StageTwoState> {
    override fun invoke(pair: StateResultPair): StageTwoState {
        // Throws ClassCastException if the pair holds any other state type.
        return pair.value as StageTwoState
    }
}
