package app.di.fragment

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ComposeUtils
import app.common.ScreenState
import app.repository.UserDataRepository
import app.repository.UserDataSource
import com.torvera.android.torvera_tv.graphql.GraphQLException
import kotlinx.coroutines.launch

class SelectLoginViewModel(
        private val firebaseUserRepository: UserDataRepository,
        private val userRepository: UserDataSource
) : ViewModel() {
    private val uiState = ComposeUtils.createStateHolder(SelectLoginScreen.UiState(), structuralEqualityPolicy())

    fun getUiState() = uiState.value

    fun snsSignIn(provider: String, providerToken: String?, refreshFirst: Boolean) {
        // This replaces the whole state, so flags from an earlier attempt are cleared before this
        // one starts.
        uiState.value = SelectLoginScreen.UiState(ScreenState.Loading)
        if (providerToken?.isNotEmpty() == true) {
            viewModelScope.launch {
                try {
                    // Read before the session is cleared below and saved back at the end, only
                    // when refreshFirst is true.
                    val refreshToken = if(refreshFirst) {
                        userRepository.getRefreshToken()
                    }else{
                        null
                    }
                    val currentToken = userRepository.exchangeToken(provider, providerToken)
                            ?: run {
                                uiState.value = getUiState().copy(
                                    screenState =  ScreenState.Loaded,
                                    loginFailed = true
                                )
                                return@launch
                            }
                    // Order matters: the exchanged token is used for deleteAccount before
                    // clearSession runs.
                    firebaseUserRepository.deleteAccount(currentToken)
                    userRepository.clearSession()
                    userRepository.getCurrentUser()
                    refreshToken?.run{ userRepository.saveToken(this) }
                    uiState.value = getUiState().copy(screenState =  ScreenState.Loaded, loginSuccess = true)
                } catch (e: GraphQLException) {
                    Lf.a_2.c(e)
                    val code = e.extensions?.get("code")
                    if(code == "CANNOT_MERGE_SAME_USER") {
                        // すでにマージ済みの場合は正常に終了
                        uiState.value = getUiState().copy(
                            screenState =  ScreenState.Loaded,
                            loginSuccess = true
                        )
                    }else{
                        // Any other code, including a missing one, counts as a failure.
                        uiState.value = getUiState().copy(
                            screenState =  ScreenState.Loaded,
                            loginFailed = true
                        )
                    }
                }catch (t: Throwable){
                    Lf.a_2.c(t)
                    uiState.value = getUiState().copy(
                        screenState =  ScreenState.Loaded,
                        loginFailed = true
                    )
                }
            }
        } else {
            // A null or empty provider token fails at once, with no request made.
            uiState.value = SelectLoginScreen.UiState(ScreenState.Loaded, loginFailed = true)
        }
    }
}
