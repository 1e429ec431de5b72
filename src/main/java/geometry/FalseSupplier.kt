/*
 * Function0 singleton whose invoke returns false every time.
 */
package geometry

internal object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
