/*
 * Shows the title label and moves it to sit above the seek bar thumb whenever progress changes;
 * touch start and stop do nothing.
 */
package app.episodedetail

import android.view.View
import android.widget.SeekBar
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

internal class SeekBarPreviewListener(
        private val activity: ArchiveEpisodeMovieClipActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.apply {
            binding.titleView.visibility = View.VISIBLE
            val width = seekBar.width
            val max = seekBar.max
            // Pixels per progress unit; e.g. a 500-pixel bar with max 100 places progress 40 at x
            // 200.
            val multiplier = width.toFloat() / max
            // Moves the label along with the seek bar thumb
            val layoutXPosition = seekBar.progress * multiplier
            binding.titleView.x = layoutXPosition
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
