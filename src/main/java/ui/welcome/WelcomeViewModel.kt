package ui.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repository.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The welcome screen's state: [state] emits once the user may go on to main.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    val firebaseUserRepository: UserDataRepository,
) : ViewModel() {
    val uiState: MutableState<WelcomeScreen.UiState> = mutableStateOf(WelcomeScreen.UiState())

    val events = MutableSharedFlow<Unit>(replay = 1)

    val state = events.asSharedFlow()
}
