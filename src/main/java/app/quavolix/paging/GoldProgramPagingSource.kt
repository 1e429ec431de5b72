/*
 * Loads gold programs from the GraphQL client page by page for the Paging library. load passes the
 * Paging key as the cursor to fetchPage. fetchPage maps each program node into a V3Program,
 * including its teachers and latest recipes. It returns the response's endCursor with the list,
 * and load uses that cursor as the next key. Paging only moves forward because prevKey is always
 * null.
 */
package app.quavolix.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.QuavoLixGraphqlClient
import shop.Teacher2
import shop.V3Program
import shop.V3Recipe
import timber.log.Timber

class GoldProgramPagingSource constructor(
    private val graphqlClient: QuavoLixGraphqlClient,
) : PagingSource<String, V3Program>() {

    /**
     * With a null refresh key, a refresh reloads from a null key, which means the first page.
     */
    override fun getRefreshKey(state: PagingState<String, V3Program>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, V3Program> {
        return try {
            // The key is null on the first load, so the first request is sent without a cursor.
            val (cursor, data) = fetchPage(params.key)
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = cursor,
            )
        } catch (e: Throwable) {
            // The error is logged and returned as a LoadResult.Error instead of being thrown out
            // of load.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun fetchPage(cursor: String?): Pair<String?, List<V3Program>> {
        val response = graphqlClient.getGoldPrograms(cursor = cursor)
        // Null edges and null nodes are skipped. A null response or null programs field gives an
        // empty list through orEmpty.
        val data = response?.programs?.edges?.mapNotNull { edge ->
            edge?.node
        }?.map { node ->
            V3Program(
                id = node.programFields.id,
                title = node.programFields.title,
                description = node.programFields.description,
                coverImageUrl = node.programFields.coverImageUrl,
                teachers = node.teachers.map { teacher ->
                    Teacher2(
                        id = teacher.teacherFields.id,
                        name = teacher.teacherFields.name,
                        introduction = teacher.teacherFields.introduction,
                        coverImageUrl = null,
                        iconImageUrl = teacher.teacherFields.iconImageUrl,
                    )
                },
                null,
                recipes = node.latestRecipes.map { recipe ->
                    V3Recipe(
                        id = recipe.recipeFields.id,
                        name = recipe.recipeFields.name,
                        description = recipe.recipeFields.description,
                        imageUrl = recipe.imageUrl,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                },
            )
        }.orEmpty()

        // A missing pageInfo gives a null endCursor, and that null nextKey ends paging.
        val endCursor = response?.programs?.pageInfo?.endCursor

        // The cursor is the first element of the pair, to match the destructuring order in load.
        return endCursor to data
    }
}
