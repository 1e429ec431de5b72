package app.episode.rx

import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.Flowable

// Logs the error and returns the stream that triggers the retry.
object ErrorRetryDelay : Function1<Throwable, Flowable<*>> {
    /**
     * Same body as ErrorRetrySeconds; RetryWhenFlatMapFn pairs this one with RetryDelayFunction.
     */
    override fun invoke(error: Throwable): Flowable<*> {
        Timber.e(error)
        return Flowable.timer(1, TimeUnit.SECONDS)
    }
}
