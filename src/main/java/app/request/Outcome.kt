/*
 * The interface is sealed, so its implementations sit in this package and module; each exposes an
 * optional message and extends BaseOutcome.
 */
package app.request

sealed interface Outcome : BaseOutcome {

	val message: String?

}
