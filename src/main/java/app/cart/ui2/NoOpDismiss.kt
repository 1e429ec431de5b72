package app.cart.ui2

/**
 * Shared do-nothing callback, used as the default onClick of EcAddVariantButton.
 */
object NoOpDismiss : () -> Unit {
    override fun invoke() {

    }
}
