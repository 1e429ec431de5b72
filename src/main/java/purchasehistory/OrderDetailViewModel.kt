/*
 * Holds the state for the order detail screen. The repository is exposed for the screen's live
 * order flow, uiState is a Compose state rewritten by fetchOrderDetail, and the order id is
 * published as LiveData once a fetch succeeds.
 */
package purchasehistory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.LiveCafeDataRepository
import purchasehistory.LiveCafeOrderDetailScreen.UiState

@HiltViewModel
class OrderDetailViewModel @Inject constructor(val liveCafeRepository: LiveCafeDataRepository) : ViewModel() {
    /**
     * fetchOrderDetail writes this; observers should use orderId.
     */
    val mutableOrderId = MutableLiveData<String>()
    val orderId: LiveData<String> = mutableOrderId

    val uiState = mutableStateOf(UiState())

    /** Called by the screen; the fetch is FetchOrderDetailCoroutine's fetchOrderDetail. */
    fun getPeekOrderDetail(id: String) {
        // The fetch is cancelled when the view model is cleared.
        viewModelScope.launch { fetchOrderDetail(id) }
    }
}
