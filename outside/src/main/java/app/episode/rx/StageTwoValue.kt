package app.episode.rx

import stagetwo.StageTwoProgress
import stagetwo.StageTwoState

internal object StageTwoValue : Function1<StageTwoState, StageTwoProgress> {
    override fun invoke(state: StageTwoState): StageTwoProgress {
        // Throws NullPointerException on a null progress; check StageTwoHasValue first.
        return state.progress!!
    }
}
