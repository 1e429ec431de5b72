/*
 * Provides an options lambda that leaves the builder unchanged.
 */
package app.deeplink

object NoOpPopUpToBuilder : (NavOptionsBuilder) -> Unit { override fun invoke(builder: NavOptionsBuilder) = Unit }
