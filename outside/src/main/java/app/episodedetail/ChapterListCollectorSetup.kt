package app.episodedetail

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import kotlinx.coroutines.flow.FlowCollector
import q9.H_2
import shop.ArchiveClipDetail

internal class ChapterListCollectorSetup(
        private val activity: ArchiveEpisodeMovieClipActivity
) {

    suspend fun setup() {
        activity.clipViewModel()
                .chapterList
                .collect(
                        ChapterListCollector(activity)
                )
    }

    private class ChapterListCollector(
            private val activity: ArchiveEpisodeMovieClipActivity
    ) : FlowCollector<ArchiveClipDetail?> {
        override suspend fun emit(archiveClipDetail: ArchiveClipDetail?) {
            // A null detail is ignored; the current list and playback stay as they are.
            if (archiveClipDetail != null) {
                activity.apply {
                    val list = archiveClipDetail.thumbnails.map { it.url }

                    adapter.x(list)
                    playStreamingUrl(archiveClipDetail.archiveStreamingUrl)

                    // Thumbnail matching the current playback position
                    val index = (list.size * (playbackInfo().positionMillis ?: 0L) / playbackInfo().durationMillis).toInt()

                    // Multiplying before dividing keeps the Long maths exact: 20 thumbnails at
                    // 30000 of 120000 ms gives index 5.
                    binding.clipList.j0(index)

                    player?.c(playbackInfo().positionMillis ?: 0L)

                    with(clipViewModel()) {
                        // Whole seconds, truncated: 90500 ms gives 90.
                        positionSeconds = (playbackInfo().positionMillis ?: 0L) / 1000
                        // Ratio is scaled by 100 and truncated before multiplying: ratio 0.5 and
                        // index 5 give 250.
                        offsetIndex = (100 * this.ratio).toInt() * index
                    }

                    clipViewModel().run {
                        val position = playbackInfo().positionMillis ?: 0L
                        val duration = playbackInfo().durationMillis

                        // One minute each side, clamped to the clip: position 30000 of 60000 gives
                        // 0 and 60000.
                        val rewindedPosition = (position - 60 * 1000).coerceAtLeast(0L)
                        val fastForwardedPosition = (position + 60 * 1000).coerceAtMost(duration)

                        val x = H_2.x(formatBuilder, formatter, rewindedPosition)
                        val y = H_2.x(formatBuilder, formatter, fastForwardedPosition)

                        binding.timeView.text = x
                        binding.durationView.text = y
                    }
                }
            }
        }
    }

}
