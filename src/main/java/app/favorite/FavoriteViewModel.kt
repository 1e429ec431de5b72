/*
 * Builds a paging flow of favourite episodes from the GraphQL client, merging each response's
 * three episode connections into one list of Episode2 values. A null key marks the first load, and
 * later keys are the ended connection's end cursor. The flow is cached in viewModelScope, so every
 * collector shares the loaded pages for the view model's lifetime.
 */
package app.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import api.QuavoLixGraphqlClient
import app.repository.episode2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import shop.Episode2

/**
 * The viewer's favourite (subscribed) episodes, paged: the first page holds the on-air and scheduled
 * favourites ahead of the ended ones; later pages follow the ended episodes' cursor.
 */
@HiltViewModel
class FavoriteViewModel @Inject constructor(private val graphqlClient: QuavoLixGraphqlClient) : ViewModel() {

    val episodes: Flow<PagingData<Episode2>> = Pager(PagingConfig(pageSize = 20)) {
        object : PagingSource<String, Episode2>() {
            /**
             * Null sends every refresh back to the first page instead of to a cursor near the last
             * viewed item.
             */
            override fun getRefreshKey(state: PagingState<String, Episode2>): String? = null
            override suspend fun load(params: LoadParams<String>): LoadResult<String, Episode2> = try {
                // The same first flag fills both boolean arguments of the query.
                val first = params.key == null
                val data = graphqlClient.getFavoriteEpisodeList(params.key, first, first)
                // Edges whose node is null are dropped, and a null data or connection gives an
                // empty list.
                val onAir = data?.onAirEpisodes?.edges.orEmpty().mapNotNull { it.node }
                    .map { episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, it.teachers.map { t -> t.teacherFields }, it.program.programFields) }
                val scheduled = data?.scheduledEpisodes?.edges.orEmpty().mapNotNull { it.node }
                    .map { episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, it.teachers.map { t -> t.teacherFields }, it.program.programFields) }
                val ended = data?.endedEpisodes?.edges.orEmpty().mapNotNull { it.node }
                    .map { episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, it.teachers.map { t -> t.teacherFields }, it.program.programFields) }
                // prevKey is null, so paging never loads backwards. nextKey is the end cursor only
                // when hasNextPage is true; a page with hasNextPage false or no page info gives
                // nextKey null, and no further load follows.
                LoadResult.Page(onAir + scheduled + ended, null, data?.endedEpisodes?.pageInfo?.takeIf { it.hasNextPage }?.endCursor)
            } catch (e: Exception) {
                // Any exception becomes a page error, which FavoriteScreen shows as the error
                // state on refresh.
                LoadResult.Error(e)
            }
        }
    }.flow.cachedIn(viewModelScope)
}
