package app.episode

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.screen.ScreenState
import shop.Episode2

/**
 * Handles user interaction when toggling the subscription status of a [Episode2].
 *
 * Determines whether the episode should be newly subscribed or unsubscribed
 * based on the current subscription status, then delegates the action to
 * the update subscription coroutine.
 *
 * @property viewModel ViewModel used to manage UI loading state and trigger updates.
 * @property programId ID of the program that the episode belongs to.
 */
class EpisodeSelectionHandler(
    val viewModel: ProgramDetailViewModel,
    val programId: String,
) : (Episode2) -> Unit {

    /**
     * A null viewerHasSubscribed counts as not subscribed, so the tap requests a subscription.
     * Loading is set before launching, so the state changes on the tap itself, not when the
     * coroutine runs.
     */
    override fun invoke(episode: Episode2) {
        // Determine target subscription state (toggle current)
        val desiredSubscribed = !(episode.viewerHasSubscribed ?: false)

        val episodeId = episode.id

        // Set loading state
        viewModel.setLoadState(ScreenState.Loading)

        // Launch coroutine to perform subscription update
        viewModel.viewModelScope.launch {
            UpdateSubscriptionCoroutine(
                desiredSubscribed,
                viewModel,
                episodeId,
                programId,
            )
        }
    }
}
