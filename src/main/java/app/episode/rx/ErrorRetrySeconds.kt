package app.episode.rx

import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.Flowable

// Logs the error and returns the stream that triggers the retry.
object ErrorRetrySeconds : Function1<Throwable, Flowable<*>> {
    /**
     * Same body as ErrorRetryDelay; FlatMapRetryFn pairs this one with RetryFunction.
     */
    override fun invoke(error: Throwable): Flowable<*> {
        Timber.e(error)
        return Flowable.timer(1, TimeUnit.SECONDS)
    }

}
