package app.episodedetail

import app.common.showAlertDialog
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

/**
 * Each true emission shows the agreement dialog again. False emissions show nothing and do not
 * close a dialog that is already open.
 */
class SpecialTimeAgreementCollector(private val activity: ArchiveEpisodeMovieClipActivity) {
    suspend fun run() {
        activity.viewModel.specialTimeAgreementVisible.collect { visible ->
            if (visible) {
                // The key identifies this dialog. Cancelable lets the user dismiss it without
                // agreeing.
                activity.showAlertDialog(
                    "request_special_time_constraint_agreement",
                    cancelable = true,
                    title = activity.getString(R.string.special_time_agreement_title),
                    message = activity.getString(R.string.special_time_agreement_message),
                    confirmText = activity.getString(R.string.special_time_agreement_agree),
                    cancelText = activity.getString(R.string.button_dismiss)
                )
            }
        }
    }
}
