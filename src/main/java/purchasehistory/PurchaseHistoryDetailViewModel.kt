/*
 * Fetches one receipt detail through EcService and keeps it, with loading and error flags, in a
 * single LiveData state. The other LiveData are mapped from that state and give the layout the
 * order list, a status string id and a status color id. getEcReceiptDetail marks loading, then in
 * viewModelScope either stores the result or sets the error flag, and it clears loading in
 * finally.
 */
package purchasehistory

import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.live.EcOrderStatus
import app.live.EcReceiptDetail
import app.repository.EcService
import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class PurchaseHistoryDetailViewModel @Inject constructor(
    private val ecRepository: EcService
) : ViewModel() {

    private val mutableState = MutableLiveData(EcPurchaseHistoryDetailUiState())

    val state: LiveData<EcPurchaseHistoryDetailUiState> = mutableState
    val receiptDetail: LiveData<EcReceiptDetail?> = state.map { it.receiptDetail }
    val receiptItems: LiveData<List<EcReceiptOrder>> = state.map { it.receiptDetail?.ecOrders ?: emptyList() }
    /**
     * For example, a null detail or a null status maps to the pending string.
     */
    val statusText: LiveData<Int> = state.map {receiptDetail ->
        when(receiptDetail.receiptDetail?.status) {
            EcOrderStatus.SENT -> R.string.readyStatus_automatic
            EcOrderStatus.NOT_SEND -> R.string.notSendStatus_automatic
            EcOrderStatus.CANCELLED -> R.string.cancelStatus_automatic
            else -> R.string.pendingStatus_automatic
        }
    }
    /**
     * NOT_SEND has no branch here, so it gets the same color as pending.
     */
    val statusColor: LiveData<Int> = state.map { receiptDetail ->
        when(receiptDetail.receiptDetail?.status) {
            EcOrderStatus.SENT -> R.color.backgroundUnreadColor
            EcOrderStatus.CANCELLED -> R.color.btnOrangeTv
            else -> R.color.disablePrimaryColor
        }
    }

    fun getEcReceiptDetail(orderId: Int) {
        // Clears an earlier error before the request; an earlier receiptDetail stays until it is
        // replaced.
        mutableState.value = mutableState.value!!.copy(isLoading = true, isError = false)
        viewModelScope.launch {
            try {
                val receiptDetail = ecRepository.getEcOrderStatus(orderId)
                mutableState.value = mutableState.value!!.copy(receiptDetail = receiptDetail)
            } catch (error: Throwable) {
                Timber.e(error)
                mutableState.value = mutableState.value!!.copy(isError = true)
            } finally {
                // Runs after both success and failure, so loading ends false either way.
                mutableState.value = mutableState.value!!.copy(isLoading = false)
            }
        }
    }
}
