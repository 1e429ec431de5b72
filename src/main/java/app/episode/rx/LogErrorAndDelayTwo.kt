/*
 * Logs the incoming throwable via Timber and answers with a Flowable that emits a single value
 * after one second.
 */
package app.episode.rx

import timber.log.Timber
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

internal object LogErrorAndDelayTwo : Function1<Throwable, Flowable<*>> {
    override fun invoke(e: Throwable): Flowable<*> {
        Timber.e(e)
        return Flowable.timer(1, TimeUnit.SECONDS)
    }
}
