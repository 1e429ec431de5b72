package purchasehistory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.LiveCafeDataRepository
import purchasehistory.LiveCafeOrderDetailScreen.UiState

class OrderDetailViewModel(val liveCafeRepository: LiveCafeDataRepository) : ViewModel() {
    /**
     * Written only by fetchOrderDetail; consumers read orderId instead.
     */
    val mutableOrderId = MutableLiveData<String>()
    val orderId: LiveData<String> = mutableOrderId

    /**
     * fetchOrderDetail replaces the whole UiState on each change, so the screen recomposes.
     */
    val uiState = mutableStateOf(UiState())
}
