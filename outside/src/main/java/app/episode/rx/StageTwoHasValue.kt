package app.episode.rx

import stagetwo.StageTwoState

internal object StageTwoHasValue : Function1<StageTwoState, Boolean> {
    override fun invoke(state: StageTwoState): Boolean {
        // True only when progress is set; a null progress gives false.
        return state.progress != null
    }
}
