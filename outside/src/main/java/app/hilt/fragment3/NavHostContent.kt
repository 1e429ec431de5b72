package app.hilt.fragment3

import androidx.compose.runtime.Composable

internal class NavHostContent(
    private val owner: PaymentMethodFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reads the owner's state on every invocation.
        val uiState = owner.uiState.value
        PaymentMethodScreen.Body(uiState, owner.router)
    }
}
