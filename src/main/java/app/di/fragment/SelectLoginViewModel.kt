/*
 * Runs the social sign-in flow and exposes its outcome as a SelectLoginScreen.UiState that the
 * screen reads. snsSignIn first puts the state in loading, then in viewModelScope exchanges the
 * provider token, signs in with the result, clears and reloads the session, and can restore a
 * refresh token read beforehand. Each path ends with the screen back in content state and with
 * either loginSuccess or loginFailed set, which the screen's effects turn into navigation or a
 * toast.
 */
package app.di.fragment

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ComposeUtils
import app.screen.ScreenState
import app.repository.UserDataRepository
import app.repository.UserDataSource
import com.torvera.android.torvera_tv.graphql.GraphQLException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SelectLoginViewModel @Inject constructor(
        private val firebaseUserRepository: UserDataRepository,
        private val userRepository: UserDataSource
) : ViewModel() {
    /**
     * With the structural equality policy, assigning a UiState equal to the current one counts as
     * no change.
     */
    private val uiState = ComposeUtils.createStateHolder(SelectLoginScreen.UiState(), structuralEqualityPolicy())

    fun getUiState() = uiState.value

    fun snsSignIn(provider: String, providerToken: String?, refreshFirst: Boolean) {
        uiState.value = SelectLoginScreen.UiState(ScreenState.LoadingStateInstance)
        // A null or empty token fails at once without launching a coroutine, replacing the loading
        // state that was just set.
        if (providerToken?.isNotEmpty() == true) {
            viewModelScope.launch {
                try {
                    // The refresh token is read before the exchange and the session reset, so it
                    // can still be saved once they are done.
                    val refreshToken = if(refreshFirst) {
                        userRepository.getRefreshToken()
                    }else{
                        null
                    }
                    val currentToken = userRepository.exchangeToken(provider, providerToken)
                            ?: run {
                                uiState.value = getUiState().copy(
                                    screenState =  ScreenState.ContentStateInstance,
                                    loginFailed = true
                                )
                                return@launch
                            }
                    firebaseUserRepository.signInWithCustomToken(currentToken)
                    // Sign-in comes first, then the session is cleared and the user reloaded; the
                    // saved refresh token is written only after clearSession has run.
                    userRepository.clearSession()
                    userRepository.getCurrentUser()
                    refreshToken?.run{ userRepository.saveToken(this) }
                    uiState.value = getUiState().copy(screenState =  ScreenState.ContentStateInstance, loginSuccess = true)
                } catch (e: GraphQLException) {
                    Timber.e(e)
                    val code = e.getExtensions()?.get("code")
                    // Any other code, or an exception with no extensions map, falls through to
                    // failure.
                    if(code == "CANNOT_MERGE_SAME_USER") {
                        // すでにマージ済みの場合は正常に終了
                        uiState.value = getUiState().copy(
                            screenState =  ScreenState.ContentStateInstance,
                            loginSuccess = true
                        )
                    }else{
                        uiState.value = getUiState().copy(
                            screenState =  ScreenState.ContentStateInstance,
                            loginFailed = true
                        )
                    }
                }catch (t: Throwable){
                    // This also catches coroutine cancellation, which likewise ends as a failure.
                    Timber.e(t)
                    uiState.value = getUiState().copy(
                        screenState =  ScreenState.ContentStateInstance,
                        loginFailed = true
                    )
                }
            }
        } else {
            uiState.value = SelectLoginScreen.UiState(ScreenState.ContentStateInstance, loginFailed = true)
        }
    }
}
