/*
 * Passes the owning fragment's viewModel and router to PaymentMethodScreen.Body when invoked.
 */
package app.hilt.fragment3

import androidx.compose.runtime.Composable

internal class NavHostContent(
    private val owner: PaymentMethodFragment
) {
    @Composable
    operator fun invoke() {
        val uiState = owner.viewModel
        PaymentMethodScreen.Body(uiState, owner.router)
    }
}
