/*
 * Loads an order's detail and its payment URL from the repository into one Compose state object
 * that the screen both reads and edits. Each load sets the screen to Loading, then to Loaded with
 * the result or, on any thrown error, to Error with a generic message resource.
 */
package app.orderdetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SpecialShopOrderDetailRepository
import app.screen.ScreenState
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    private val repository: SpecialShopOrderDetailRepository,
) : ViewModel() {

    /**
     * Both the coroutines below and the screen's dismiss and one-shot handlers write to this, so
     * every update copies the current value to keep the other fields.
     */
    val uiState = mutableStateOf(OrderDetailScreen.UiState())

    fun getUiState() = uiState.value

    fun fetchSpecialShopOrderDetail(orderId: Int) = viewModelScope.launch {
        uiState.value =
            uiState.value.copy(screenState = ScreenState.Loading)
        try {
            val orderDetail = repository.fetchSpecialShopOrderDetail(orderId)
            uiState.value =
                uiState.value.copy(
                    screenState = ScreenState.Loaded,
                    orderDetail = orderDetail
                )
        } catch (error: Throwable) {
            Timber.e(error)
            uiState.value =
                uiState.value.copy(
                    screenState = ScreenState.Error,
                    errorMessageResourceId = R.string.Generic_UnknownError,
                )
        }
    }

    fun getPaymentUrl(orderId: Int) = viewModelScope.launch {
        uiState.value =
            uiState.value.copy(screenState = ScreenState.Loading)
        try {
            // Once this value is set, the screen passes it to the router and clears it again, so
            // it opens only once.
            val paymentUrl = repository.getPaymentUrl(orderId)
            uiState.value =
                uiState.value.copy(
                    screenState = ScreenState.Loaded,
                    paymentUrl = paymentUrl
                )
        } catch (error: Throwable) {
            Timber.e(error)
            uiState.value =
                uiState.value.copy(
                    screenState = ScreenState.Error,
                    errorMessageResourceId = R.string.Generic_UnknownError
                )
        }
    }
}
