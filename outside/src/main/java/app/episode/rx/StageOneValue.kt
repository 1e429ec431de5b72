package app.episode.rx

import stageone.StageOneProgress
import stageone.StageOneState

internal object StageOneValue : Function1<StageOneState, StageOneProgress> {
    override fun invoke(state: StageOneState): StageOneProgress {
        // Throws NullPointerException on a null progress; check StageOneHasValue first.
        return state.progress!!
    }
}
