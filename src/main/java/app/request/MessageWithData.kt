/*
 * An Outcome carrying a non-null message together with a map of values.
 */
package app.request

class MessageWithData(
	override val message: String,
	val values: Map<String, Any>,
) : Outcome
