package app.quavolix.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixGraphqlClient
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import app.repository.ProgramDataRepository
import timber.log.Timber

/** Programs whose teachers' names start with [capitalLetter], page by page after [startCursor] (the first page's end cursor). */
class SearchProgramsPagingSource(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val capitalLetter: ProgramTeacherCapitalLetter,
    private val startCursor: String,
) : PagingSource<String, SearchedProgram>() {

    override fun getRefreshKey(state: PagingState<String, SearchedProgram>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SearchedProgram> {
        return try {
            val programs = requireNotNull(graphqlClient.searchProgramDetail(capitalLetter, params.key ?: startCursor)).programs
            LoadResult.Page(
                data = programs.edges.orEmpty().mapNotNull { it?.node?.onProgram }.map { p ->
                    SearchedProgram(p.id, p.title, p.coverImageUrl, p.teachers.firstOrNull()?.onTeacher?.name.orEmpty())
                },
                prevKey = null,
                nextKey = programs.pageInfo.endCursor.takeIf { programs.pageInfo.hasNextPage },
            )
        } catch (e: Throwable) {
            Timber.e(e)
            LoadResult.Error(e)
        }
    }
}

/** A new source for each (re)load of the program search by letter, starting after the cursor [query]. */
fun searchProgramsPagingFactory(
    repo: ProgramDataRepository,
    capitalLetter: ProgramTeacherCapitalLetter,
    query: String,
): () -> PagingSource<String, SearchedProgram> = { SearchProgramsPagingSource(repo.quavoLixGraphqlClient, capitalLetter, query) }
