/*
 * Loads one order's detail into the view model's state. It marks Loading while keeping the last
 * detail, then publishes either Loaded with the new detail or Error with the old one.
 */
package purchasehistory

import app.screen.ScreenState
import kotlin.coroutines.cancellation.CancellationException
import purchasehistory.LiveCafeOrderDetailScreen.UiState
import timber.log.Timber

suspend fun OrderDetailViewModel.fetchOrderDetail(id: String) {
    uiState.value = UiState(uiState.value.orderDetail, ScreenState.Loading)

    runCatching {
        liveCafeRepository.fetchLiveCafeOrderDetail(id).also {
            // The order id is recorded before onSuccess runs.
            mutableOrderId.value = it.order.uniqueId
        }
    }
        .onSuccess {
            uiState.value = UiState(it, ScreenState.Loaded)
        }
        .onFailure {
            // Rethrowing lets cancellation reach the launching scope instead of showing up as an
            // error.
            if (it is CancellationException) throw it
            Timber.e(it)
            uiState.value = UiState(uiState.value.orderDetail, ScreenState.Error)
        }
}
