package app.main

import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionSynchronizationsException

class SendSnapshotsCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.snapshotSynchronizer.sendSnapshotsIfNeeded()
            Lf.a_2.a("Success send snapshots")
        } catch (throwable: Exception) {
            Lf.a_2.e(throwable)

            if (throwable is BadReceiptSnapshotsRequestException) {
                // Receipt-not-activated shares the multiple Gold user event. Any other request
                // failure falls through after logging.
                when {
                    throwable.isReceiptNotActivated || throwable.isMultipleReceipts -> {
                        Lf.a_2.a("Multiple Gold user")
                        viewModel.multipleGoldUserEvent.j(null)
                    }
                    throwable.isConflictUnresolved -> {
                        Lf.a_2.a("UnableToResolveSubscriptionConflict Gold user")
                        viewModel.unableToResolveConflictEvent.j(null)
                    }
                }
            } else if (throwable is SubscriptionSynchronizationsException) {
                viewModel.subscriptionSyncEvent.j(throwable.subscriptionSync)
            }
        }
    }
}
