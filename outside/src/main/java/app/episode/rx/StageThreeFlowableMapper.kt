package app.episode.rx

import Rc.e_2
import reactive.RetryOnErrorMapper

internal object StageThreeFlowableMapper : Function1<e_2, e_2> {
    override fun invoke(flowable: e_2): e_2 {
        // Uses RetryOnErrorMapper around LogErrorAndDelayThree; trailing arguments are e_2.a_5.
        return flowable.e(
            RetryOnErrorMapper(LogErrorAndDelayThree),
            e_2.a_5,
            e_2.a_5
        )
    }
}
