/*
 * Sends purchase snapshots when needed and maps known failures onto view-model events: receipt
 * problems become dialog events and sync failures pass their payload on. Any other exception is
 * only logged.
 */
package app.main

import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionSynchronizationsException
import timber.log.Timber

class SendSnapshotsCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.snapshotSynchronizer.sendSnapshotsIfNeeded()
            Timber.d("Success send snapshots")
        } catch (throwable: Exception) {
            Timber.e(throwable)

            if (throwable is BadReceiptSnapshotsRequestException) {
                when {
                    // Checked first, so an exception that also reports an unresolved conflict
                    // still posts the multiple-Gold event; with no flag set nothing is posted.
                    throwable.isReceiptNotActivated || throwable.isMultipleReceipts -> {
                        Timber.d("Multiple Gold user")
                        viewModel.multipleGoldUserEvent.setValue(Unit)
                    }
                    throwable.isConflictUnresolved -> {
                        Timber.d("UnableToResolveSubscriptionConflict Gold user")
                        viewModel.unableToResolveConflictEvent.setValue(Unit)
                    }
                }
            } else if (throwable is SubscriptionSynchronizationsException) {
                viewModel.subscriptionSyncEvent.setValue(throwable.subscriptionSync)
            }
        }
    }
}
