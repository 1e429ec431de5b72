/*
 * On the positive dialog button, opens the system details settings screen for this app through a
 * package: URI built from the activity's own package name; any other button is ignored.
 */
package app.episodedetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.common.AlertDialogFragment.ButtonType
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

internal class OpenAppSettingsOnPositive(
        private val activity: ArchiveEpisodeMovieClipActivity
) : Function1<ButtonType, Unit> {

    override fun invoke(button: ButtonType) {
        if (button == ButtonType.POSITIVE) {
            activity.apply {
                Intent()
                        .apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.parse("package:$packageName")
                            // Inside the Intent's apply, this is the Intent, while startActivity
                            // resolves to the enclosing activity.
                            startActivity(this)
                        }
            }
        }
    }

}
