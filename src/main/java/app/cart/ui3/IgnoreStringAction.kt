/*
 * No-op string callback for any place that requires a (String) -> Unit.
 */
package app.cart.ui3

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
