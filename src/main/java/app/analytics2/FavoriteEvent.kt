/*
 * Two enums map favorite-related display and tap events and favorite kinds to snake_case label
 * strings; the PureeLog class itself declares no fields, so it holds none of them.
 */
package app.analytics2

import com.torvera.puree.PureeLog

class FavoriteEvent() : PureeLog {
    enum class FavoriteEventLabel(val label: String) {
        SHOW_FAVORITE_LIVE("show_favorite_live"),
        SHOW_FAVORITE_VIDEO("show_favorite_video"),
        TAP_FAVORITE_SCHEDULED_EPISODE("tap_favorite_scheduled_episode"),
        TAP_FAVORITE_ENDED_EPISODE("tap_favorite_ended_episode"),
        TAP_FAVORITE_VIDEO("tap_favorite_video")
    }

    enum class FavoriteTypeLabel(val label: String) {
        FAVORITE_LIVE("favorite_live"), FAVORITE_VIDEO("favorite_video")
    }
}
