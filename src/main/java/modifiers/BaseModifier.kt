package modifiers

/** The base that `app.analytics2.FixedValueModifier` overrides: rewrites a target's value. */
abstract class BaseModifier {
    abstract fun modify(value: ModifierTarget): ModifierTarget
}

/** What a modifier rewrites: the value it holds. */
class ModifierTarget(var value: Int)
