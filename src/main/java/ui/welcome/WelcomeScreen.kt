/*
 * Draws the welcome screen and wires its actions. A state overlay driven by the view model's UI
 * state wraps a row of content whose callbacks are small action objects bound to the router or
 * view model. While the lifecycle is at least STARTED, every value from the view model's state
 * flow sends the user to main, and collection restarts on each return to STARTED.
 */
package ui.welcome

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.screen.ScreenState
import app.screen.ScreenStateContent
import app.screen.ThemeColors

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object WelcomeScreen {
    @Composable
    fun Body(
        viewModel: WelcomeViewModel,
        router: Router,
        modifier: Modifier = Modifier
    ){
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on Unit, the effect starts once when Body enters composition and is cancelled when
        // it leaves.
        LaunchedEffect(Unit) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The emitted value is ignored; any emission triggers navigateToMain.
                    viewModel.state.collectLatest {
                        router.navigateToMain()
                    }
                }
            }
        }

        // Retry swaps the whole UI state for a copy set back to the content state.
        ScreenStateContent.StateContent(
            screenState = viewModel.uiState.value.screenState,
            color = ThemeColors.shadow.copy(alpha = 0.5f),
            onRetry = {
                viewModel.uiState.value = viewModel.uiState.value.copy(screenState = ScreenState.ContentStateInstance)
            },
            modifier = modifier.fillMaxSize(),
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyContent(
                    onCreateUserClick = CreateUserClickAction(router),
                    onLoadData = LoadDataAction(viewModel),
                    onLoginClick = LoginClickAction(router),
                    onPrivacyPolicyClick = PrivacyPolicyClickAction(router),
                    onTermsOfServiceClick = TermsOfServiceClickAction(router)
                )
            }
        }
    }

    interface Router {

        fun navigateToMain()

        fun navigateToPrivacyPolicy()

        fun navigateToTermsOfService()

        fun navigateToLogin()

        fun navigateToCreateUser()
    }

    /**
     * Starts in the content state, the same state retry restores.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.ContentStateInstance
    )
}
