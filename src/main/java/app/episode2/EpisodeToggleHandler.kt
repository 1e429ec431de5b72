/*
 * Toggles an episode's subscription: on each call it reads isSubscribed from the view model and
 * launches updateSubscription with the opposite value in viewModelScope.
 */
package app.episode2

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class EpisodeToggleHandler(
    private val viewModel: ComposeEpisodeDetailViewModel,
) : (String) -> Unit {
    override fun invoke(episodeId: String) {
        val uiState = viewModel.getUiState()
        val currentState = uiState.isSubscribed

        val isOn = !currentState
        viewModel.viewModelScope.launch {
            viewModel.updateSubscription(isOn, episodeId)
        }
    }
}
