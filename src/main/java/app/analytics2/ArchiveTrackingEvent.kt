package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * One show or tap on the archive tab, sent by the archive panels screen and logged as its event
 * label.
 */
class ArchiveTrackingEvent(event: Event) : PureeLog {
    @SerializedName("event")
    private val eventLabel = event.label

    enum class Event(val label: String) {
        SHOW_ARCHIVE_PANELS("show_archive_panels"),
        TAP_ARCHIVE_PANEL_BANNER("tap_archive_panel_banner"),
        TAP_EPISODE_DIGEST("tap_episode_digest"),
        TAP_ARCHIVED_EPISODE("tap_archived_episode"),
        TAP_ARCHIVED_EPISODE_LOAD_MORE("tap_archived_episode_load_more"),
        TAP_GOLD_ARCHIVED_PROGRAM("tap_gold_archived_program"),
        TAP_GOLD_ARCHIVED_PROGRAM_LOAD_MORE("tap_gold_archived_program_load_more"),
    }
}
