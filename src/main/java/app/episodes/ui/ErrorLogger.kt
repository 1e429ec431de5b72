package app.episodes.ui

import timber.log.Timber

/**
 * A function object that logs any Throwable at error level through Timber.
 */
object ErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e(error)
  }
}
