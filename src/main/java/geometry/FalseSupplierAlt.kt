/*
 * Separate singleton with the same always-false invoke as FalseSupplier.
 */
package geometry

internal object FalseSupplierAlt : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
