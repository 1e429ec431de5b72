/*
 * Serves program data from two backends: a GraphQL client handles search, the program list and
 * program detail, and an API service feeds episode paging. The suspending calls switch to the IO
 * dispatcher and make a single request each. The paged calls build a Pager around a paging-source
 * factory and return its flow, so each collection pulls pages on demand. The search pager is
 * handed this repository itself, together with the query and letter.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.graphql.operations.ProgramDetailQuery
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import app.quavolix.paging.GoldProgramPagingSource
import app.quavolix.paging.ProgramEpisodePagingSource
import app.quavolix.paging.searchProgramsPagingFactory
import com.torvera.android.torvera_tv.core.data.model.Episode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import shop.Episode2
import shop.PageInfo
import shop.V3Program

class ProgramDataRepository(
    private val quavoLixService: QuavoLixApi,
    internal val quavoLixGraphqlClient: QuavoLixGraphqlClient,
) : ProgramRepository {
    companion object {
        /**
         * Fixed sample programs built from Episode2 constants with empty teacher lists; the first
         * title is one string repeated twice.
         */
        private val MOCK_PROGRAMS = listOf(
            V3Program(
                id = "1",
                title = "神アングル！理想のカレごはん".repeat(2),
                description = "description",
                coverImageUrl = "https://images.example/images/teachers_icon_image/w=500/10323.jpg?1644311739",
                teachers = emptyList(),
                endedEpisodes = listOf(
                    Episode2.ON_AIR,
                    Episode2.SCHEDULED,
                    Episode2.SCHEDULED_CROQUETTE,
                    Episode2.ON_AIR,
                    Episode2.SCHEDULED,
                    Episode2.SCHEDULED_CROQUETTE
                )
            ),
            V3Program(
                id = "1",
                title = "ニコイチしめじキッチン",
                description = "description",
                coverImageUrl = "https://images.example/images/teachers_icon_image/w=500/10410.jpg?1654604117",
                teachers = emptyList(),
                endedEpisodes = listOf(
                    Episode2.SCHEDULED_NO_GUESTS,
                    Episode2.ANOTHER_SCHEDULED_NO_GUESTS,
                    Episode2.ARCHIVED_NO_GUESTS,
                    Episode2.SCHEDULED_NO_GUESTS,
                    Episode2.ANOTHER_SCHEDULED_NO_GUESTS,
                    Episode2.ARCHIVED_NO_GUESTS
                )
            )
        )
    }

    override suspend fun searchPrograms(
        capitalLetter: ProgramTeacherCapitalLetter,
    ): Pair<List<SearchedProgram>, PageInfo> = withContext(Dispatchers.IO) {
        // Passing a null cursor always asks for the first page; a null response is thrown as
        // IllegalArgumentException instead of becoming an empty result.
        val response = quavoLixGraphqlClient.searchProgramDetail(
            capitalLetter = capitalLetter, cursor = null
        ) ?: throw IllegalArgumentException("searchPrograms is null return")

        val programs = response.programs

        // Null edges and null nodes are dropped, so the returned list can be shorter than the edge
        // count.
        val edges = programs.edges ?: emptyList()
        val searchedPrograms = edges.mapNotNull { it?.node }.map { node ->
            val p = node.onProgram
            SearchedProgram(
                id = p.id,
                title = p.title,
                coverImageUrl = p.coverImageUrl,
                teacherName = p.teachers.firstOrNull()?.onTeacher?.name.orEmpty(),
            )
        }
        val pageInfo = programs.pageInfo
        // Paging info is copied into the shop PageInfo so the caller can see the end cursor and
        // whether more pages follow.
        searchedPrograms to PageInfo(pageInfo.endCursor, pageInfo.hasNextPage)
    }

    /**
     * The initial load is set equal to the page size, so the first request also fetches 6 items
     * rather than a larger first batch.
     */
    override fun searchProgramsPaged(
        query: String,
        capitalLetter: ProgramTeacherCapitalLetter,
    ): Flow<PagingData<SearchedProgram>> =
        Pager(
            pagingSourceFactory = searchProgramsPagingFactory(
                repo = this,
                capitalLetter = capitalLetter,
                query = query
            ),
            config = PagingConfig(pageSize = 6, initialLoadSize = 6)
        ).flow

    override fun pagedPrograms(): Flow<PagingData<V3Program>> {
        // Each time the Pager needs a source, including after invalidation, the lambda builds a
        // new GoldProgramPagingSource; pages hold 20 programs.
        return Pager(
            pagingSourceFactory = { GoldProgramPagingSource(quavoLixGraphqlClient) },
            config = PagingConfig(pageSize = 20, initialLoadSize = 20)
        ).flow
    }

    override fun pagedEpisodes(
        programId: Int,
        programsRank: Int,
        airCriterion: Boolean
    ): Flow<PagingData<Episode>> = Pager(
        pagingSourceFactory = {
            ProgramEpisodePagingSource(
                apiService = quavoLixService,
                programId = programId,
                airCriterion = airCriterion,
                programsRank = programsRank,
            )
        },
        config = PagingConfig(pageSize = 20, initialLoadSize = 20)
    ).flow

    override suspend fun getProgramDetail(
        programId: String,
    ): ProgramDetailQuery.Data? = withContext(Dispatchers.IO) {
        // The second argument is always null here, and a null result is passed on to the caller
        // unchanged.
        quavoLixGraphqlClient.getProgramDetail(programId, null)
    }
}
