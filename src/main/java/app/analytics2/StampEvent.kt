/*
 * Records stamp tab, tap and display actions as a PureeLog holding the event label, stamp_set_id,
 * and an optional stamp_id and time.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * stampId and time default to null, and Gson's default settings leave null fields out of the JSON.
 * A tab tap can therefore be logged with only event and stamp_set_id.
 */
class StampEvent(
    event: StampEventLabel,
    @SerializedName("stamp_set_id") private val stampSetId: Int,
    @SerializedName("stamp_id") private val stampId: Int? = null,
    @SerializedName("time") private val time: Long? = null,
) : PureeLog {
    @SerializedName("event")
    private val event = event.label

    enum class StampEventLabel(val label: String) {
        TAP_STAMP_TAB("tap_stamp_tab"),
        TAP_STAMP("tap_stamp"),
        SHOW_STAMP("show_stamp")
    }
}
