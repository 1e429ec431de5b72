package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/** A tap on the episode-clip button, logged through Puree with the screen it was made on. */
class ClipTrackingEvent(screenLabel: Screen, actionLabel: Action) : PureeLog {
    @SerializedName("screen")
    private val screen = screenLabel.label
    @SerializedName("event")
    private val event = actionLabel.label

    enum class Screen(val label: String) {
        ARCHIVE("archive"),
    }

    enum class Action(val label: String) {
        TAP_EPISODE_CLIP("tap_episode_clip"),
    }
}
