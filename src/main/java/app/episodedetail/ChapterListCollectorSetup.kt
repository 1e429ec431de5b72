/*
 * Collects the clip view model's archiveClipDetail flow; each non-null detail fills the thumbnail
 * adapter, starts streaming, then aligns the list, player, view model counters and two time labels
 * to the saved playback position. setup suspends while collecting, so it runs inside a coroutine;
 * null emissions are skipped.
 */
package app.episodedetail

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.exoplayer2.util.Util
import shop.ArchiveClipDetail

internal class ChapterListCollectorSetup(
        private val activity: ArchiveEpisodeMovieClipActivity
) {

    suspend fun setup() {
        activity.clipViewModel()
                .archiveClipDetail
                .collect(
                        ChapterListCollector(activity)
                )
    }

    private class ChapterListCollector(
            private val activity: ArchiveEpisodeMovieClipActivity
    ) : FlowCollector<ArchiveClipDetail?> {
        override suspend fun emit(archiveClipDetail: ArchiveClipDetail?) {
            if (archiveClipDetail != null) {
                activity.apply {
                    // Thumbnails without a url are dropped, so list indices can differ from
                    // thumbnail indices.
                    val list = archiveClipDetail.thumbnails.mapNotNull { it.url }

                    adapter.submitList(list)
                    playStreamingUrl(archiveClipDetail.archiveStreamingUrl)

                    // Thumbnail matching the current playback position
                    val index = (list.size * (playbackInfo().positionMillis ?: 0L) / playbackInfo().durationMillis).toInt()

                    // index is list.size times position over duration, e.g. 20 thumbnails at 30000
                    // of 120000 ms gives 5.
                    binding.clipList.scrollToPosition(index)

                    player?.seekTo(playbackInfo().positionMillis ?: 0L)

                    with(clipViewModel()) {
                        // Stored in whole seconds, e.g. 90500 ms becomes 90.
                        scrollPosition = (playbackInfo().positionMillis ?: 0L) / 1000
                        // progressFraction is scaled by 100 and truncated before the multiply,
                        // e.g. 0.257 with index 5 gives 125.
                        tickCount = (100 * this.progressFraction).toInt() * index
                    }

                    clipViewModel().run {
                        val position = playbackInfo().positionMillis ?: 0L
                        val duration = playbackInfo().durationMillis

                        // One minute back and forward, clamped to 0 and the duration; e.g. 30000
                        // in a 120000 ms clip gives 0 and 90000.
                        val rewindedPosition = (position - 60 * 1000).coerceAtLeast(0L)
                        val fastForwardedPosition = (position + 60 * 1000).coerceAtMost(duration)

                        val x = Util.getStringForTime(timeBuilder, timeFormatter, rewindedPosition)
                        val y = Util.getStringForTime(timeBuilder, timeFormatter, fastForwardedPosition)

                        binding.timeView.text = x
                        binding.durationView.text = y
                    }
                }
            }
        }
    }

}
