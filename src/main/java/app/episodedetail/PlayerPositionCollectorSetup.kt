/*
 * Forwards each Long from the view model's seekRequestsFlow to the activity's player as a seek
 * target; setup suspends while collecting, and requests that arrive while player is null are
 * dropped.
 */
package app.episodedetail

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerPositionCollectorSetup(
        private val activity: ArchiveEpisodeMovieClipActivity
) {

    suspend fun setup() {
        activity.clipViewModel()
                .seekRequestsFlow
                .collect(
                        PlayerPositionCollector(activity)
                )
    }

    private class PlayerPositionCollector(
            private val activity: ArchiveEpisodeMovieClipActivity
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            activity.player?.seekTo(value)
        }
    }

}
