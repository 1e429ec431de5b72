package app.episode.rx

import app.splash.RetryDelayFunction
import Rc.e_2

object RetryWhenFlatMapFn : Function1<e_2<Any>, e_2<*>> {
    override fun invoke(flowable: e_2<Any>): e_2<*> {
        // Same shape as FlatMapRetryFn, but RetryDelayFunction takes no number.
        return flowable.e(RetryDelayFunction(ErrorRetryDelay),
            e_2.a_5,
            e_2.a_5)
    }
}
