package app.episode.rx

import Rc.e_2

internal object StageTwoFlowableMapper : Function1<e_2, e_2> {
    override fun invoke(flowable: e_2): e_2 {
        // Uses PlayerConsumer with 0 instead of ErrorFlowWrapper; other arguments match.
        return flowable.e(
            PlayerConsumer(LogErrorAndDelayTwo, 0),
            e_2.a_5,
            e_2.a_5
        )
    }
}
