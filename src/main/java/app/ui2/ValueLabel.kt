/*
 * Declares a contract for anything exposing an untyped value and a text label.
 */
package app.ui2

interface ValueLabel {
    fun value(): Any
    fun label(): String
}
