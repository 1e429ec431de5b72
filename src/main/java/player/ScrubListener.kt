package player

import com.google.android.exoplayer2.ui.TimeBar

class ScrubListener(
    private val playerController: PlayerController
) : TimeBar.OnScrubListener {

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Only a scrub that ends without being canceled moves the player.
        if (!canceled) playerController.player?.seekTo(position)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        playerController.updateProgress()
    }

}
