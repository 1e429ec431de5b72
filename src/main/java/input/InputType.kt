/*
 * Wraps an integer input kind with value equality, uses the integer itself as the hash, and gives
 * names to kinds 1 and 2.
 */
package input

class InputType(val type: Int) {
    override fun equals(other: Any?): Boolean {
        return other is InputType && type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        // Any other value, for example 0 or 3, prints as "Error".
        return when (type) {
            1 -> {
                "Touch"
            }

            2 -> {
                "Keyboard"
            }

            else -> {
                "Error"
            }
        }
    }
}
