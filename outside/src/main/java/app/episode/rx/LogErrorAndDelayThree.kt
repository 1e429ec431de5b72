package app.episode.rx

import Lf.a_2
import Rc.e_2
import java.util.concurrent.TimeUnit

internal object LogErrorAndDelayThree : Function1<Throwable, e_2> {
    override fun invoke(e: Throwable): e_2 {
        a_2.e(e)
        // Every throwable maps the same way; the error type is never inspected.
        return e_2.o(TimeUnit.SECONDS)
    }
}
