/*
 * Wraps a single heart count as an immutable value.
 */
package app.live

data class Heart(val count: Int)
