/*
 * Decides at launch whether the user must log in. With a Firebase user present, it first runs the
 * token call and then loads the current user through signIn; otherwise it raises loginRequired.
 * Routing flags and the loaded user reach observers as LiveData. The Compose signInState moves
 * through loading, content and error. initializeApp is the entry point, and it calls signIn only
 * after the token call succeeds.
 */
package com.torvera.android.torvera_tv.feature.login.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.core.util.AppConstants
import app.preferences.AppPreferences
import app.repository.UserDataRepository
import app.repository.UserDataSource
import app.screen.ScreenState
import com.torvera.android.torvera_tv.graphql.GraphQLException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shop.User
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userRepository: UserDataSource,
    private val firebaseUserRepository: UserDataRepository,
    private val quavoLixPreference: AppPreferences
) : ViewModel() {
    val user: MutableLiveData<User?> = MutableLiveData()
    val isLoading = MutableLiveData(false)
    val loginRequired = MutableLiveData(false)
    val initializationFailed = MutableLiveData(false)
    /**
     * Only signIn changes this. copy sets UiState's first constructor value, the ScreenState.
     */
    var signInState by mutableStateOf(SplashScreen.UiState())
        private set

    fun initializeApp() {
        if (AppConstants.getFirebaseAuth().currentUser != null) {
            Timber.d("Logged in")
            viewModelScope.launch {
                try {
                    // Passing false does not force a refresh. Awaiting the token first lets a
                    // deleted or disabled account be caught below before any user query.
                    firebaseUserRepository.getIdToken(false)
                    signIn()
                } catch (e: FirebaseAuthInvalidUserException) {
                    Timber.e(e)
                    firebaseUserRepository.clearUserCache()
                    quavoLixPreference.clear()
                    initializationFailed.value = true
                } catch (e: Throwable) {
                    Timber.w(e)
                    loginRequired.value = true
                }
            }
        } else {
            Timber.d("Not logged in")
            loginRequired.value = true
        }
    }

    /**
     * Signs in, retrying while the GraphQL error is 40004 or NOT_FOUND, a second apart and at most
     * [MAX_SIGN_IN_RETRIES] times
     */
    suspend fun signIn(retries: Int = 0) {
        signInState = signInState.copy(ScreenState.LoadingStateInstance)
        try {
            user.value = userRepository.getCurrentUser()
            signInState = signInState.copy(ScreenState.ContentStateInstance)
        } catch (e: GraphQLException) {
            Timber.e(e)
            // Example: calls with retries 0, 1 and 2 each wait a second and recurse. The call with
            // retries 3 fails this check and sets the error state, giving four attempts over about
            // three seconds.
            if ((e.getExtensions()?.get("error_code") == 40004 || e.getExtensions()?.get("code") == "NOT_FOUND") && retries < MAX_SIGN_IN_RETRIES) {
                // Each retry is a nested call after a delay; once the retries are used up, either
                // code ends in the error state. Loaded is set after the nested call returns,
                // unless that call ended in the error state.
                delay(SIGN_IN_RETRY_DELAY_MILLIS)
                signIn(retries + 1)
                if (signInState != signInState.copy(ScreenState.ErrorStateInstance)) {
                    signInState = signInState.copy(ScreenState.ContentStateInstance)
                }
            } else {
                signInState = signInState.copy(ScreenState.ErrorStateInstance)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            signInState = signInState.copy(ScreenState.ErrorStateInstance)
        }
    }

    private companion object {
        const val MAX_SIGN_IN_RETRIES = 3
        const val SIGN_IN_RETRY_DELAY_MILLIS = 1000L
    }
}
