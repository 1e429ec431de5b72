package logging

import timber.log.Timber

/**
 * The app's debug log: each call goes to Timber (debug, d and log are the same level).
 */
object Logger {
    fun debug(message: String) = Timber.d(message)

    fun d(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun e(t: Throwable) = Timber.e(t)
}
