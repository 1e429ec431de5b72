package app.archive

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData

/**
 * Shared by the archive panels screen and its activity: an event
 * on [navigationEvent] scrolls the archive panels back to the top.
 */
class ArchiveViewModel : ViewModel() {
    val navigationEvent = SingleEventLiveData<Unit>()
}
