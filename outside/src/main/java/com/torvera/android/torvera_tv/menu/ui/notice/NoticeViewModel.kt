/*
 * Exposes the repository's paged notice flow, cached in viewModelScope so that new collectors
 * reuse pages already loaded. It also exposes three flags that are set only from the load states
 * the fragment reports.
 */
package com.torvera.android.torvera_tv.menu.ui.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import com.torvera.android.torvera_tv.core.data.repository.NoticeRepository

class NoticeViewModel(noticeRepository: NoticeRepository) : ViewModel() {
    val notices = noticeRepository.noticeFlow().cachedIn(viewModelScope)

    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(false)

    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    val hasError: MutableLiveData<Boolean> = MutableLiveData(false)

    fun updateLoadStates(
        refreshState: LoadState,
        appendState: LoadState,
        resultsCount: Int
    ) {
        // For example, a refresh Error sets hasError to true and isRefreshing to false, and a
        // later Loading sets hasError back to false.
        isRefreshing.value = refreshState is LoadState.Loading
        hasError.value = refreshState is LoadState.Error
        // Empty only once paging has ended without producing any items
        isEmpty.value =
            appendState is LoadState.NotLoading && appendState.endOfPaginationReached && resultsCount == 0
    }
}
