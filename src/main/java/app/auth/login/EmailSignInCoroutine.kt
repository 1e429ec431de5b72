/*
 * Performs one email and password sign-in for EmailLoginViewModel and reports the outcome through
 * its events flow or its uiState.
 */
package app.auth.login

import app.screen.ScreenState
import com.torvera.android.torvera_tv.graphql.GraphQLException
import timber.log.Timber

class EmailSignInCoroutine(
    private val requiresReauth: Boolean,
    private val viewModel: EmailLoginViewModel,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() {
        var refreshToken: String? = null
        try {
            // The refresh token is read before sign-in and clearSession, then saved back after
            // loading the user, so it outlives the session reset.
            if (requiresReauth) {
                refreshToken = viewModel.userRepository.getRefreshToken()
            }
            viewModel.firebaseUserRepository.signInWithEmailPassword(email, password)
            viewModel.userRepository.clearSession()
            viewModel.userRepository.getCurrentUser()
            refreshToken?.let { viewModel.userRepository.saveToken(it) }
            viewModel.events.emit(Unit)
        } catch (e: GraphQLException) {
            Timber.e(e)
            // A CANNOT_MERGE_SAME_USER code is handled like success and emits the event; any other
            // GraphQL code shows the error state.
            if (e.getExtensions()?.get("code") == "CANNOT_MERGE_SAME_USER") {
                viewModel.events.emit(Unit)
            } else {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    screenState = ScreenState.ErrorStateInstance
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.uiState.value = viewModel.uiState.value.copy(
                screenState = ScreenState.ErrorStateInstance
            )
        }
    }
}
