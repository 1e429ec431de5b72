package app.episode.rx

import stageone.StageOneState

internal object StageOneHasValue : Function1<StageOneState, Boolean> {
    override fun invoke(state: StageOneState): Boolean {
        // True only when progress is set; a null progress gives false.
        return state.progress != null
    }
}
