/*
 * Holds the email login screen's state and a sign-in event stream for the UI. signIn runs
 * EmailSignInCoroutine against this view model, which emits on events on success and otherwise
 * writes an error state into uiState.
 */
package app.auth.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.di.fragment.SelectLoginScreen
import app.repository.UserDataRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class EmailLoginViewModel @Inject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource
) : ViewModel() {

    /**
     * With structural equality, assigning a UiState equal to the current one does not notify
     * readers.
     */
    val uiState: MutableState<SelectLoginScreen.UiState> =
        mutableStateOf(SelectLoginScreen.UiState(), structuralEqualityPolicy())

    /**
     * Replays the latest event, so one emitted while no collector is active reaches the next
     * collector.
     */
    val events = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Read-only view of events, so collectors cannot emit.
     */
    val eventsFlow = events.asSharedFlow()

    suspend fun signIn(requiresReauth: Boolean, email: String, password: String) = EmailSignInCoroutine(requiresReauth, this, email, password)()
}
