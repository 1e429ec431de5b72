/*
 * Holds the paged archived-episode stream and four list-state flags for the archive screen. The
 * page size comes from an integer resource. The stream is cached in viewModelScope so a new
 * collector reuses loaded pages instead of reloading. The flags start false and are written by the
 * fragment from the adapter's load states.
 */
package archive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.EpisodeDataSource
import com.torvera.android.torvera_tv.core.data.model.Episode
import kotlinx.coroutines.flow.Flow
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ArchivedEpisodesViewModel @Inject constructor(@ApplicationContext context: Context, repository: EpisodeDataSource) : ViewModel() {
    val pagingData: Flow<PagingData<Episode>> =
        repository.observeEpisode(context.resources.getInteger(R.integer.archived_episode_count))
            .cachedIn(viewModelScope)

    val isEmpty = MutableLiveData(false)

    val isRefreshing = MutableLiveData(false)

    val hasRefreshed = MutableLiveData(false)

    val canLoadMore = MutableLiveData(false)
}
