package app.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.live.LiveContent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import shop.ItemState

/**
 * Paged through by the live schedule screen's view model: the on-air
 * and scheduled episodes, page by page, as the schedule list's items.
 */
class LiveCafeOrdersPager @Inject constructor(
    private val episodeRepository: EpisodeDataSource,
) {
    fun getPager(): Flow<PagingData<ItemState>> =
        episodeRepository.observeEpisodeList().map { page ->
            page.map { content ->
                when (content) {
                    is LiveContent.Episode -> ItemState.Item(content.episode)
                }
            }
        }
}
