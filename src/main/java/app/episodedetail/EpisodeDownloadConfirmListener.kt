/*
 * Handles the answer to a confirmation dialog: only the positive button asks the clip view model
 * to archive the selected clip range of the current episode, passing the delete permission
 * agreement as checked.
 */
package app.episodedetail

import app.common.AlertDialogFragment.ButtonType
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

internal class EpisodeDownloadConfirmListener(
        private val activity: ArchiveEpisodeMovieClipActivity
) : Function1<ButtonType, Unit> {

    override fun invoke(button: ButtonType) {
        if (button == ButtonType.POSITIVE) {
            activity.apply {
                // requireNotNull throws IllegalArgumentException when no clip range is set.
                val range = requireNotNull(clipRange)
                clipViewModel()
                        .archive(
                                episodeId = playbackInfo().episodeId,
                                startTimeMillis = range.startMillis,
                                endTimeMillis = range.endMillis,
                                deletePermissionAgreeChecked = true
                        )
            }
        }
    }

}
