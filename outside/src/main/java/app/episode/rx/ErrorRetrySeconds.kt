package app.episode.rx

import java.util.concurrent.TimeUnit
import Lf.a_2
import Rc.e_2

// Logs the error and returns the stream that triggers the retry.
object ErrorRetrySeconds : Function1<Throwable, e_2<*>> {
    /**
     * Same body as ErrorRetryDelay; FlatMapRetryFn pairs this one with RetryFunction.
     */
    override fun invoke(error: Throwable): e_2<*> {
        a_2.e(error)
        return e_2.o(TimeUnit.SECONDS)
    }

}
