/*
 * Shows the special-time agreement dialog each time the view model requests it. It collects
 * specialTimeAgreementRequest and acts only on true; false values are ignored. The dialog is
 * cancelable and uses string resources for its title, message, agree button and dismiss button.
 */
package app.episodedetail

import app.common.showAlertDialogForActivity
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

class SpecialTimeAgreementCollector(private val activity: ArchiveEpisodeMovieClipActivity) {
    suspend fun run() {
        activity.viewModel.specialTimeAgreementRequest.collect { visible ->
            if (visible) {
                activity.showAlertDialogForActivity(
                    "request_special_time_constraint_agreement",
                    cancelable = true,
                    title = activity.getString(R.string.special_time_agreement_title),
                    message = activity.getString(R.string.special_time_agreement_message),
                    positiveButton = activity.getString(R.string.special_time_agreement_agree),
                    negativeButton = activity.getString(R.string.button_dismiss)
                )
            }
        }
    }
}
