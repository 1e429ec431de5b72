/*
 * Supplies paged archived episodes and turns the adapter's load states into LiveData flags for the
 * layout. updateLoadStates is called on each load-state change and recomputes every flag from that
 * state, item count and the previous appending value.
 */
package com.torvera.android.torvera_tv.archive.ui.free_archived_episodes

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import com.torvera.android.torvera_tv.archive.R
import com.torvera.android.torvera_tv.core.data.repository.EpisodeRepository
import dagger.hilt.android.qualifiers.ApplicationContext

class FreeArchivedEpisodesViewModel @ViewModelInject constructor(
        @ApplicationContext context: Context,
        repository: EpisodeRepository) : ViewModel() {

    private val pageSize: Int = context.resources.getInteger(R.integer.free_archived_episode_list_page_size)
    /**
     * cachedIn keeps loaded pages in the view model's scope, so a re-created fragment collects
     * them again without reloading.
     */
    val pagingData = repository.findArchivedEpisodes(pageSize)
            .cachedIn(viewModelScope)

    private val emptyState = MutableLiveData<Boolean>(false)
    val refreshing = MutableLiveData<Boolean>(false)
    val appending = MutableLiveData<Boolean>(false)
    val footerVisible = MutableLiveData<Boolean>(false)

    fun updateLoadStates(
            refreshState: LoadState,
            appendState: LoadState,
            itemCount: Int
    ) {
        refreshing.value = refreshState is LoadState.Loading
        // Once set by a failed refresh, stays set until a refresh completes
        appending.value = if (appending.value == true) {
            // For example, a refresh Error sets it to true, a later Loading keeps it true, and
            // only a NotLoading clears it.
            refreshState !is LoadState.NotLoading

        } else {
            refreshState is LoadState.Error
        }
        // True only when refresh and append are both finished, the end is reached and no items
        // exist, for example NotLoading, NotLoading(end) and 0.
        emptyState.value = refreshState is LoadState.NotLoading &&
                appendState is LoadState.NotLoading &&
                appendState.endOfPaginationReached &&
                itemCount == 0
        // With 5 items and appending false, the footer shows; with 0 items it is hidden.
        footerVisible.value = !(appending.value == true || itemCount <= 0)
    }
}
