package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * One show or tap on the top panels, sent by the home-lists screen and logged as its action
 * label.
 */
class TopPanelEvent(action: Action) : PureeLog {
    @SerializedName("action")
    private val actionLabel = action.label

    enum class Action(val label: String) {
        SHOW_TOP_PANELS("show_top_panels"),
        TAP_ON_AIR_EPISODE("tap_on_air_episode"),
        TAP_ON_AIR_EPISODE_BANNER("tap_on_air_episode_banner"),
        TAP_SCHEDULED_EPISODE("tap_scheduled_episode"),
        TAP_ARCHIVED_EPISODE("tap_archived_episode"),
        TAP_TOP_PANEL_BANNER("tap_top_panel_banner"),
    }
}
