/*
 * When invoked, passes the title item's socialShareText and the stored context to
 * AppUtils.shareText.
 */
package app.episode2

import android.content.Context
import app.episode2.EpisodeDetailScreen.EpisodeDetailViewItem
import app.analytics2.AppUtils

class OpenUrlAction(
    private val context: Context,
    private val item: EpisodeDetailViewItem.TitleItem,
) : () -> Unit {
    override fun invoke() {
        AppUtils.shareText(context, item.socialShareText)
    }
}
