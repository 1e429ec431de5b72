package ui.welcome

import app.screen.ScreenState
import timber.log.Timber

/**
 * Starts without an account: signs in anonymously, then tells the screen to go on to main.
 * A failure shows the error state, which the user closes to try again.
 */
class LoadDataCoroutine(
    private val viewModel: WelcomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(screenState = ScreenState.LoadingStateInstance)
        try {
            viewModel.firebaseUserRepository.signInAnonymously()
            viewModel.events.emit(Unit)
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.uiState.value = viewModel.uiState.value.copy(screenState = ScreenState.ErrorStateInstance)
        }
    }
}
