package app.dordera

import app.db.SpecialClip
import io.reactivex.functions.Consumer

/**
 * Takes the special clips stored for the episode on screen (newest first) into the view model's
 * clip history, where the screen picks up a clip still being made.
 */
class EpisodeStatusHandler(private val viewModel: DordeRaMovieViewModel) : Consumer<List<SpecialClip>> {
    override fun accept(clips: List<SpecialClip>) {
        viewModel.archiveClipHistory.value = clips
    }
}
