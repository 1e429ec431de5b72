package player

import com.google.android.exoplayer2.ui.f_2

class ScrubListener(
    private val playerController: PlayerController
) : f_2.a_2 {

    override fun H(timeBar: f_2, position: Long, fromTouch: Boolean) {
        // Only positions that do not come from touch are applied to the player. Touch moves are
        // ignored here.
        if (!fromTouch) playerController.player?.c(position)
    }

    override fun I(timeBar: f_2, position: Long) {
    }

    override fun y(timeBar: f_2, position: Long) {
        playerController.updateProgress()
    }

}
