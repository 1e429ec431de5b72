package messaging

/** Whether the live screen is in front (on between its onStart and onStop). */
object FaLiveUiController {
    var isEnabled = false
}
