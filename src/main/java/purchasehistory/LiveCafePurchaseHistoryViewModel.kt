/*
 * Holds the purchase-history screen state and loads orders from the repository. The first page
 * arrives as a list, and a paging flow for later pages is created only when that page reports
 * more. Each fetch moves uiState through Loading to Loaded or Error, keeping the previous orders
 * while loading and on failure.
 */
package purchasehistory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.repository.LiveCafeDataRepository
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import shop.LiveCafeOrder
import timber.log.Timber

@HiltViewModel
class LiveCafePurchaseHistoryViewModel @Inject constructor(
    private val liveCafeRepository: LiveCafeDataRepository,
) : ViewModel() {
    /**
     * Stays null until a first page reports a next page; it is a plain field, so the screen reads
     * it again only when uiState changes.
     */
    var ordersFlow: Flow<PagingData<LiveCafeOrder>>? = null
    val uiState: MutableState<PurchaseHistoryScreen.UiState> =
        mutableStateOf(PurchaseHistoryScreen.UiState())
    fun fetchLiveCafeOrders() {
        viewModelScope.launch {
            uiState.value =
                PurchaseHistoryScreen.UiState(
                    screenState = ScreenState.Loading,
                    orders = uiState.value.orders,
                )
            try {
                val (orders, pageInfo) = liveCafeRepository.fetchLiveCafeOrders()
                // Needs both a next page and a non-empty end cursor; for example, hasNextPage true
                // with a null cursor leaves the flow unset.
                if (pageInfo.hasNextPage && pageInfo.endCursor.isNullOrEmpty().not()) {
                    // Assigned before the Loaded state below, so the recomposition that state
                    // write triggers sees the flow; the elvis only satisfies the nullable type,
                    // since the condition already rules out null.
                    this@LiveCafePurchaseHistoryViewModel.ordersFlow =
                        liveCafeRepository.getLiveCafeOrderPages(cursor = pageInfo.endCursor ?: "")
                }
                uiState.value =
                    PurchaseHistoryScreen.UiState(
                        screenState = ScreenState.Loaded,
                        orders = orders,
                    )
            } catch (ex: Throwable) {
                Timber.e(ex)
                uiState.value =
                    PurchaseHistoryScreen.UiState(
                        screenState = ScreenState.Error,
                        orders = uiState.value.orders,
                    )
            }
        }
    }
}
