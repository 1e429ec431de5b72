/*
 * Replaces the value of every target passed in with the constant 10000 and returns that same
 * object.
 */
package app.analytics2

import modifiers.BaseModifier
import modifiers.ModifierTarget

open class FixedValueModifier(name: String) : BaseModifier() {
    @JvmField
    val fixedValue: Int = 10000

    final override fun modify(value: ModifierTarget): ModifierTarget {
        value.value = fixedValue
        return value
    }
}
