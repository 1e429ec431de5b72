/*
 * Connects the fragment's view model and router to the cart screen composable.
 */
package app.cart.orders

import androidx.compose.runtime.Composable

@Composable
fun CartScreenContent(fragment: CartFragment) {
    CartScreen.Screen(
        viewModel = fragment.viewModel,
        router = fragment.router,
    )
}
