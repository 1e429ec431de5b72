/*
 * Polls a clip's detail from the repository every 10 seconds as a flow of Results. Polling stops
 * once the clip is expired or succeeded, or when a fetch fails. The view model takes its scope
 * from the injected provider and cancels it when cleared.
 */
package app.dordera

import androidx.lifecycle.ViewModel
import app.common.CoroutineScopeProvider
import app.repository.ArchiveEpisodeMovieClipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import shop.EpisodeClipDetail
import timber.log.Timber

@HiltViewModel
internal class SpecialClipViewModel @Inject constructor(
    private val repository: ArchiveEpisodeMovieClipRepository,
    appDispatchers: CoroutineScopeProvider
) : ViewModel() {
    private var polling = false
    private val viewModelScope = appDispatchers.getScope()

    override fun onCleared() {
        viewModelScope.cancel()
    }

    fun pollingSpecialClip(
        clipId: String,
        onPoll: (String) -> Unit
    ): Flow<Result<EpisodeClipDetail>> = channelFlow {
        while (!isClosedForSend) {
            try {
                onPoll.invoke(clipId)

                val clip = repository.fetchEpisodeClipDetail(clipId)
                send(Result.success(clip))

                // no further polling once the clip has reached a final state
                if (clip.isExpired || clip.isSucceeded) {
                    // close() stops further sends, but the loop still waits out the 10 s delay
                    // before the while check ends it.
                    close()
                }
            } catch (t: Throwable) {
                Timber.w(t)
                send(Result.failure(t))
                close()
            }
            delay(10000L)
            if (isClosedForSend) {
                polling = false
            }
        }
    }
}
