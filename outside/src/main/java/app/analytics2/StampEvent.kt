package app.analytics2

import tracking.NeutralButtonListener

class StampEvent(event: StampEventLabel) : NeutralButtonListener {
    init {
        event.label
    }

    /**
     * Labels are the lowercase constant names.
     */
    enum class StampEventLabel(val label: String) {
        TAP_STAMP_TAB("tap_stamp_tab"),
        TAP_STAMP("tap_stamp"),
        SHOW_STAMP("show_stamp")
    }
}
