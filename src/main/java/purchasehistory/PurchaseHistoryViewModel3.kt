/*
 * Holds the receipt paging stream and the UI flags that the fragment derives from the adapter's
 * load states.
 */
package purchasehistory

import com.torvera.android.torvera_tv.R
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.EcService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PurchaseHistoryViewModel3 @Inject constructor(
    @ApplicationContext context: Context,
    ecRepository: EcService
) : ViewModel() {
    /**
     * The status filter comes from an integer resource. cachedIn keeps loaded pages in
     * viewModelScope, so a recreated fragment resubmits them instead of fetching again.
     */
    val pagingFlow = ecRepository.observeEcStatus(
        orderId = context.resources.getInteger(R.integer.ecStatusFinish)
    ).cachedIn(viewModelScope)

    val showEmptyState = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isLoadingMore = MutableLiveData(false)
    val canLoadMore = MutableLiveData(false)
}
