/*
 * An Outcome carrying a map of values, whose message is always null.
 */
package app.request

class DataOutcome(val values: Map<String, Any>) : Outcome {

	override val message: String?
		get() = null

}
