package app.cart.ui2

/**
 * Shared do-nothing click handler, used as the default onClick of ToggleIconButton.
 */
object NoOpClick : () -> Unit {
    override fun invoke() {

    }
}
