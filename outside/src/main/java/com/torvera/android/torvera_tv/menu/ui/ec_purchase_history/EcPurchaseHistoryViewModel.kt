/*
 * Supplies the purchase history paging stream and four LiveData flags derived from the adapter's
 * load states. The page size comes from an integer resource. The repository flow is cached in
 * viewModelScope, so a new collector reuses loaded pages instead of refetching. updateLoadStates
 * must run on the main thread on every load state change, because it sets LiveData values
 * directly.
 */
package com.torvera.android.torvera_tv.menu.ui.ec_purchase_history

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torvera.android.torvera_tv.core.data.model.PurchaseHistoryItem
import com.torvera.android.torvera_tv.core.data.repository.EcRepository
import com.torvera.android.torvera_tv.menu.MenuConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow

class EcPurchaseHistoryViewModel @ViewModelInject constructor(
    @ApplicationContext context: Context,
    ecRepository: EcRepository
) : ViewModel() {
    private val pageSize = context.resources.getInteger(MenuConfig.ec_purchase_history_page_size)

    val pages: Flow<PagingData<PurchaseHistoryItem>> =
        ecRepository.purchaseHistory(pageSize).cachedIn(viewModelScope)

    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isError: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadMoreVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    fun updateLoadStates(refreshState: LoadState, appendState: LoadState, itemCount: Int) {
        isLoading.value = refreshState is LoadState.Loading

        // Once in the error state, it is kept until a refresh completes
        isError.value =
            if (isError.value == true) {
                // For example, an Error followed by Loading keeps the flag true, and only a
                // NotLoading refresh clears it.
                refreshState !is LoadState.NotLoading
            } else {
                // Starting from false, the flag turns true only on a refresh error; append errors
                // never set it.
                refreshState is LoadState.Error
            }

        // True only when the refresh has finished, append reports the end of pagination and
        // nothing was loaded, for example refresh NotLoading, append NotLoading with the end
        // reached, and 0 items.
        isEmpty.value =
            refreshState is LoadState.NotLoading &&
                appendState is LoadState.NotLoading &&
                appendState.endOfPaginationReached &&
                itemCount == 0

        // Hidden on error or when there are no items; for example, 5 items and no error gives
        // true, and 0 items gives false.
        isLoadMoreVisible.value = !(isError.value == true || itemCount <= 0)
    }
}
