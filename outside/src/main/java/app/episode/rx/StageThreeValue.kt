package app.episode.rx

import stagethree.StageThreeProgress
import stagethree.StageThreeState

internal object StageThreeValue : Function1<StageThreeState, StageThreeProgress> {
    override fun invoke(state: StageThreeState): StageThreeProgress {
        // Throws NullPointerException on a null progress; check StageThreeHasValue first.
        return state.progress!!
    }
}
