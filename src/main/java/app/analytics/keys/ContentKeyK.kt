/*
 * Subclasses FixedValueModifier, passing the constructor's string through unchanged, adding
 * nothing.
 */
package app.analytics.keys

import app.analytics2.FixedValueModifier

class ContentKeyK(value: String) : FixedValueModifier(value)
