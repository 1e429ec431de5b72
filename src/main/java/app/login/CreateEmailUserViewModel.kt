/*
 * Creates an email-and-password account, either fresh or from the current anonymous session, and
 * reports the outcome to the screen. createUser sets a loading state, then runs the repository
 * calls in viewModelScope. Each Firebase auth failure is mapped to its own one-shot event flow,
 * and the screen is put back to content. The screen reads uiState for loading and collects the
 * event flows for results.
 */
package app.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ComposeUtils
import app.repository.UserDataRepository
import app.repository.UserDataSource
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateEmailUserViewModel @Inject constructor(
    private val firebaseUserRepository: UserDataRepository,
    private val userRepository: UserDataSource,
) : ViewModel() {

    /**
     * neverEqualPolicy treats every write as a change, so each copy assigned to uiState notifies
     * readers even when it equals the old state.
     */
    var uiState by ComposeUtils.createStateHolder(
        data = CreateEmailUserScreen.UiState(),
        policy = neverEqualPolicy(),
    )
        private set

    /**
     * These flows have no replay and no buffer, so emit suspends until each current collector
     * takes the value, and an event sent with no collector is lost; collection should already be
     * active when createUser runs.
     */
    private val createdEvent = MutableSharedFlow<Unit>()
    val createdEvents = createdEvent.asSharedFlow()

    private val userCollisionEvent = MutableSharedFlow<Unit>()
    val userCollisionEvents = userCollisionEvent.asSharedFlow()

    private val invalidCredentialsEvent = MutableSharedFlow<Unit>()
    val invalidCredentialsEvents = invalidCredentialsEvent.asSharedFlow()

    private val weakPasswordEvent = MutableSharedFlow<Unit>()
    val weakPasswordEvents = weakPasswordEvent.asSharedFlow()

    private val recentLoginEvent = MutableSharedFlow<Unit>()
    val recentLoginEvents = recentLoginEvent.asSharedFlow()

    private val errorEvent = MutableSharedFlow<Unit>()
    val errorEvents = errorEvent.asSharedFlow()

    /**
     * The data source call runs first, then account creation, then the profile update with the
     * same credentials; an exception at any step skips the rest and reaches createUser's catch
     * chain.
     */
    private suspend fun registrationUserWithEmailFromAnonymously(email: String, password: String) {
        // saveUser forgets the anonymous Firebase user before the email account is made.
        val oldUser = userRepository.saveUser()
        firebaseUserRepository.createUserWithEmail(email, password)
        firebaseUserRepository.updateProfile(email, password)
    }

    fun createUser(
        email: String,
        password: String,
        updateCurrent: Boolean,
    ) {
        Timber.d("createUser: email=$email")

        // Set before the coroutine starts so loading shows at once; only the failure paths restore
        // content, and the success path leaves loading in place for the created event to follow.
        uiState = uiState.copy(screenState = ScreenState.LoadingStateInstance)

        viewModelScope.launch {
            try {
                if (updateCurrent) {
                    registrationUserWithEmailFromAnonymously(
                        email = email,
                        password = password,
                    )
                } else {
                    firebaseUserRepository.createUserWithEmail(
                        email = email,
                        password = password,
                    )
                }
                // Runs after either branch and before the created event, so if it throws, no
                // created event is sent and the catch chain handles the failure.
                userRepository.fetchCurrentUser()
                createdEvent.emit(Unit)
            } catch (ex: FirebaseAuthUserCollisionException) {
                Timber.e(ex)
                uiState = uiState.copy(screenState = ScreenState.ContentStateInstance)
                userCollisionEvent.emit(Unit)
            } catch (ex: FirebaseAuthWeakPasswordException) {
                Timber.w(ex)
                uiState = uiState.copy(screenState = ScreenState.ContentStateInstance)
                weakPasswordEvent.emit(Unit)
            } catch (ex: FirebaseAuthInvalidCredentialsException) {
                Timber.w(ex)
                uiState = uiState.copy(screenState = ScreenState.ContentStateInstance)
                invalidCredentialsEvent.emit(Unit)
            } catch (ex: FirebaseAuthRecentLoginRequiredException) {
                Timber.w(ex)
                uiState = uiState.copy(screenState = ScreenState.ContentStateInstance)
                recentLoginEvent.emit(Unit)
            } catch (ex: Throwable) {
                Timber.w(ex)
                uiState = uiState.copy(screenState = ScreenState.ContentStateInstance)
                errorEvent.emit(Unit)
            }
        }
    }
}
