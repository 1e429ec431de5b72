/*
 * Reacts to the dialog button type it is invoked with: POSITIVE sends an OPEN_APP_REVIEW event
 * through Puree, starts the live repository's sync and calls openPlayStore with the activity, in
 * that order.
 */
package app.live2

import app.analytics2.AppUtils
import app.analytics2.VideoEvent
import app.common.AlertDialogFragment
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.puree.Puree
import kotlin.jvm.internal.Lambda

class AppReviewDialogHandler(val activity: LiveActivity) :
    Lambda<Unit>(1), Function1<AlertDialogFragment.ButtonType, Unit> {

    override fun invoke(buttonType: AlertDialogFragment.ButtonType) {
        if (buttonType == AlertDialogFragment.ButtonType.POSITIVE) {
            activity.episodeId
            val videoEvent = VideoEvent(VideoEvent.VideoEventLabel.OPEN_APP_REVIEW)
            Puree.send(videoEvent)
            activity.viewModel.liveRepository.startSync()
            AppUtils.openPlayStore(activity)
        } else {
            activity.episodeId
            Puree.send(
                VideoEvent(VideoEvent.VideoEventLabel.CANCEL_APP_REVIEW_REQUEST)
            )
        }
    }
}
