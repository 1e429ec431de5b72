/*
 * Defines the program data that screens use: one suspending search for a first page with its
 * cursor info, paged flows for search results, programs and a program's episodes, and a lookup for
 * a program's detail that may return null. The suspending members make single requests; the others
 * return Paging flows.
 */
package app.repository

import androidx.paging.PagingData
import app.graphql.operations.ProgramDetailQuery
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import com.torvera.android.torvera_tv.core.data.model.Episode
import kotlinx.coroutines.flow.Flow
import shop.PageInfo
import shop.V3Program

interface ProgramRepository {
    suspend fun searchPrograms(
        capitalLetter: ProgramTeacherCapitalLetter,
    ): Pair<List<SearchedProgram>, PageInfo>
    fun searchProgramsPaged(
        query: String,
        capitalLetter: ProgramTeacherCapitalLetter,
    ): Flow<PagingData<SearchedProgram>>
    fun pagedPrograms(): Flow<PagingData<V3Program>>
    fun pagedEpisodes(
        programId: Int,
        programsRank: Int,
        airCriterion: Boolean,
    ): Flow<PagingData<Episode>>
    suspend fun getProgramDetail(
        programId: String,
    ): ProgramDetailQuery.Data?
}
