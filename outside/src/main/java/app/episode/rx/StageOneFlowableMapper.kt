package app.episode.rx

import Rc.e_2
import app.di.ErrorFlowWrapper

internal object StageOneFlowableMapper : Function1<e_2, e_2> {
    override fun invoke(flowable: e_2): e_2 {
        // Wraps LogErrorAndDelay in ErrorFlowWrapper; both trailing arguments are e_2.a_5.
        return flowable.e(
            ErrorFlowWrapper(LogErrorAndDelay),
            e_2.a_5,
            e_2.a_5
        )
    }
}
