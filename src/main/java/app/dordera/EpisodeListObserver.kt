/*
 * Observer for special clip lists that switches the movie screen to the first clip. It does so
 * only when that clip differs from the clip named in the extras and is not completed.
 */
package app.dordera

import app.analytics2.ComposeUtils
import app.db.SpecialClip
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity

internal class EpisodeListObserver constructor(private val activity: DordeRaMovieActivity) : (List<SpecialClip>) -> Unit {
    override fun invoke(clips: List<SpecialClip>) {
        val clip = clips.firstOrNull() ?: return
        val extras = activity.episodeClipExtras()
        val extrasParsedId = extras.globalId?.let { ComposeUtils.parseGlobalId(it) }
        val clipId = clip.specialClipId
        // When the extras have no global id or it cannot be parsed, the clip counts as different.
        if (extrasParsedId != null) {
            if (clipId == extrasParsedId) return
        }
        if (clip.isCompleted) return

        // The global id is set before the reload is triggered.
        activity.episodeClipGlobalId = ComposeUtils.buildGlobalId(clipId, "EpisodeClip")
        activity.reloadEpisodeClip()
    }
}
