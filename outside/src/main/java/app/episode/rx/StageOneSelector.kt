package app.episode.rx

import state.StateResultPair
import stageone.StageOneState

internal object StageOneSelector : Function1<StateResultPair, StageOneState> {
    override fun invoke(pair: StateResultPair): StageOneState {
        // Throws ClassCastException if the pair holds any other state type.
        return pair.value as StageOneState
    }
}
