/*
 * An Outcome with a non-null message and a value map, shaped like MessageWithData.
 */
package app.request

class MessageWithPayload(
	override val message: String,
	val values: Map<String, Any>,
) : Outcome
