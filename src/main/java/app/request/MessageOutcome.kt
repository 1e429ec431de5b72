/*
 * An Outcome that carries only a non-null message string.
 */
package app.request

class MessageOutcome(override val message: String): Outcome
