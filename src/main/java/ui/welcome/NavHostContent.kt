/*
 * Draws the welcome body with the view model and router held by the fragment.
 */
package ui.welcome

import androidx.compose.runtime.Composable

@Composable
fun NavHostContent(
    fragment: WelcomeFragment
) {
    WelcomeScreen.Body(
        viewModel = fragment.viewModel,
        router = fragment.router
    )
}
