/*
 * Enumerates three opacity choices: leave unchanged, translucent, or opaque.
 */
package app.ui2

enum class OpacityMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
