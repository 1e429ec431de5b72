/*
 * Holds the paged program list and turns paging load states into LiveData flags for the layout.
 * The program flow is requested once, sized by a resource integer, and cached in viewModelScope.
 * updateLoadStates recomputes every flag on each load-state change.
 */
package com.torvera.android.torvera_tv.ui.gold_programs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.repository.GoldProgramsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class GoldProgramsViewModel @Inject constructor(
  @ApplicationContext context: Context,
  repository: GoldProgramsRepository
) : ViewModel() {
  private val coverImageSize: Int =
    context.resources.getInteger(R.integer.cover_image_size)
  /**
   * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
   * reloading.
   */
  val programs = repository.getPrograms(coverImageSize)
    .cachedIn(viewModelScope)
  private val isEmpty = MutableLiveData(false)
  val isRefreshing = MutableLiveData(false)
  val isRetryVisible = MutableLiveData(false)
  val isFooterVisible = MutableLiveData(false)

  fun updateLoadStates(refreshState: LoadState, appendState: LoadState, contentItemCount: Int) {
    isRefreshing.n(refreshState is LoadState.Loading)
    if (isRetryVisible.value == true) {
      // Keep the retry button visible until the refresh has completed
      isRetryVisible.n(refreshState !is LoadState.NotLoading)
    } else {
      // Retry appears only when a refresh fails, not when an append fails.
      isRetryVisible.n(refreshState is LoadState.Error)
    }
    // A refresh that is still loading with zero items does not count as empty; pagination must
    // also have reached its end.
    isEmpty.n(
      refreshState is LoadState.NotLoading &&
        appendState is LoadState.NotLoading &&
        appendState.endOfPaginationReached &&
        contentItemCount == 0
    )

    // The footer stays hidden while retry shows or when there are no content items, e.g. a count
    // of 0.
    isFooterVisible.n(!(isRetryVisible.value == true || contentItemCount <= 0))
  }
}
