/*
 * Mirrors the view model's seekBarPositionFlow onto the seek bar and refreshes the title label
 * with a formatted time; setup suspends for as long as collection lasts.
 */
package app.episodedetail

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.exoplayer2.util.Util

internal class ProgressCollectorSetup(
        private val activity: ArchiveEpisodeMovieClipActivity
) {

    suspend fun setup() {
        activity.clipViewModel()
                .seekBarPositionFlow
                .collect(
                        ProgressCollector(activity)
                )
    }

    private class ProgressCollector(
            private val activity: ArchiveEpisodeMovieClipActivity
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            activity.apply {
                binding.seekBar.progress = value
                binding.titleView.text = clipViewModel()
                        .let {
                            // The label shows the player's own current position rather than the
                            // emitted value, and formats 0 when there is no player.
                            Util.getStringForTime(it.timeBuilder, it.timeFormatter, player?.currentPosition ?: 0L)
                        }
            }
        }
    }

}
