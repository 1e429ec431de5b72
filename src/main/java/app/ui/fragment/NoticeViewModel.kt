/*
 * Holds the notice paging flow and a mutable UI state, exposed read-only as LiveData.
 */
package app.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.NoticePager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NoticeViewModel @Inject constructor(noticeRepository: NoticePager) : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope so the fragment's collectors can collect again
     * without reloading.
     */
    val pagingData = noticeRepository.getPager().cachedIn(viewModelScope)

    val uiState = MutableLiveData(NoticeUiState())

    val uiStateLiveData: LiveData<NoticeUiState> = uiState
}
