/*
 * An Outcome wrapping an exception as its cause, whose message is always null.
 */
package app.request

class ExceptionOutcome(cause: Exception) : Outcome {

	val cause: Throwable = cause

	override val message: String?
		get() = null

}
