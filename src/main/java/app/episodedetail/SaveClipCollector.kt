/*
 * Saves a clip for each non-null value emitted by streamingUrl, using that value as the clip id
 * together with the screen's episode id.
 */
package app.episodedetail

import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import kotlinx.coroutines.launch

class SaveClipCollector(private val activity: ArchiveEpisodeMovieClipActivity) {
    suspend fun run() {
        activity.viewModel.streamingUrl.collect { clipId ->
            clipId?.let {
                // The save runs in its own coroutine on the view model's scope, so collection
                // continues without waiting for it to finish.
                activity.viewModel.viewModelScope.launch {
                    SaveArchiveClipTask(
                        activity.viewModel,
                        it,
                        activity.serializableArguments.episodeId
                    )()
                }
            }
        }
    }
}
