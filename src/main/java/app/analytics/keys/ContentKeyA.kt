/*
 * Subclasses FixedValueModifier, handing the constructor's string straight to it unchanged.
 */
package app.analytics.keys

import app.analytics2.FixedValueModifier

class ContentKeyA(value: String) : FixedValueModifier(value)
