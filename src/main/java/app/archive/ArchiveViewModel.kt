package app.archive

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData

/**
 * Written for P6 (the archive panels screen shares it with its activity; defined nowhere): an event
 * on [navigationEvent] scrolls the archive panels back to the top.
 */
class ArchiveViewModel : ViewModel() {
    val navigationEvent = SingleEventLiveData<Unit>()
}
