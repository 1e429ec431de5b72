/*
 * Provides an options lambda that leaves the builder unchanged.
 */
package app.deeplink

object NoOpNavOptionsBuilder : (NavOptionsBuilder) -> Unit { override fun invoke(builder: NavOptionsBuilder) = Unit }
