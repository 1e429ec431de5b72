/*
 * Holds the paged episode stream and four display flags for the episode list. It is created
 * through the assisted factory so the navigation arguments arrive at runtime beside injected
 * dependencies. The stream is requested once at construction, and the flags are written by the
 * fragment and read by the layout.
 */
package dortaza

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.deeplink.NavigationParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.repository.ProgramRepository
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Episode
import kotlinx.coroutines.flow.Flow

class DortaZaViewModel @AssistedInject constructor(
    @Assisted args: NavigationParams.DortaZaParams,
    @ApplicationContext context: Context,
    repository: ProgramRepository
) : ViewModel() {

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(args: NavigationParams.DortaZaParams): DortaZaViewModel
    }

    /**
     * The page limit comes from an integer resource; cachedIn keeps loaded pages in
     * viewModelScope, so collecting again after a view recreation reuses them rather than
     * reloading.
     */
    val episodes: Flow<PagingData<Episode>> = repository
        .pagedEpisodes(
            args.programId,
            context.resources.getInteger(R.integer.episode_program_session_limit),
            args.programStatusEnded
        )
        .cachedIn(viewModelScope)

    /**
     * All flags start false until the first load state arrives.
     */
    val isEmpty = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isRetryVisible = MutableLiveData(false)
    val isLoadingMore = MutableLiveData(false)
}
