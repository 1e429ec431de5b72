/*
 * Completion callback for the movie screen. It marks the view model unsubscribed, starts a title
 * update for the clip, shows a long toast and unregisters any download receiver.
 */
package app.dordera

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
import kotlinx.coroutines.launch
import shop.EpisodeClipDetail

internal class ArchiveCompletionAction constructor(
    private val activity: DordeRaMovieActivity,
    private val clip: EpisodeClipDetail
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isSubscribed.value = false

        val clipId = clip.id
        // The update runs asynchronously, and the toast and unregistering do not wait for it.
        activity.viewModel.viewModelScope.launch {
            activity.viewModel.episodeRepository.updateEpisodeTitle(clipId)
        }

        Toast.makeText(activity, R.string.ec_episode_banner_tooltip_text, Toast.LENGTH_LONG).show()

        val receiver = activity.downloadCompleteReceiver
        if (receiver != null) {
            activity.unregisterReceiver(receiver)
            // Clearing the field means a second call skips unregistering, which would otherwise
            // throw for an unregistered receiver.
            activity.downloadCompleteReceiver = null
        }
    }
}
