package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * One tap or show on a tab, sent by the top tab and its pickup, schedule and category rows and
 * logged as its tab and action labels.
 */
class DigestTrackingEvent(
    tab: DigestEventTab,
    action: DigestEventAction,
) : PureeLog {
    @SerializedName("tab")
    private val tabLabel = tab.label
    @SerializedName("action")
    private val actionLabel = action.label

    enum class DigestEventTab(val label: String) {
        TOP_TAB("top_tab"),
        CATEGORY_TAB("category_tab"),
    }

    enum class DigestEventAction(val label: String) {
        SHOW("show"),
        TAP_DIGEST_LIVE("tap_digest_live"),
        TAP_DIGEST_FREE_ARCHIVE("tap_digest_free_archive"),
        TAP_SCHEDULED_EPISODE("tap_scheduled_episode"),
        TAP_SCHEDULED_EPISODE_MORE("tap_scheduled_episode_more"),
        // The category tab's digest row (app.episode.CategoryTabTapHandler)
        TAP_DIGEST_GOLD_ARCHIVE("tap_digest_gold_archive"),
        // The category tab's program rows (app.episode.ui3.CategoryTabClickHandler)
        TAP_PROGRAM("tap_program"),
    }
}
