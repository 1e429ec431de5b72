package app.episode.rx

import app.live2.RetryFunction
import Rc.e_2

object FlatMapRetryFn : Function1<e_2<Any>, e_2<*>> {
    override fun invoke(flowable: e_2<Any>): e_2<*> {
        // ErrorRetrySeconds goes through RetryFunction with 1; both other arguments are e_2.a_5.
        return flowable.e(RetryFunction(ErrorRetrySeconds, 1),
            e_2.a_5,
            e_2.a_5)
    }
}
