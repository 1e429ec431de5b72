/*
 * getTeacher is a single suspend call. getEpisodes gives each Pager generation a new
 * EpisodePagingSource, keyed by null for the first page and by a URL after that.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixApi
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.Teacher
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * A teacher and their episodes from the REST API (`teachers/{id}`, `teachers/{id}/episodes`). Episode pages
 * follow the `rel="next"` address of the `Link` header.
 */
class TeacherRepository @Inject constructor(private val api: QuavoLixApi) {

    suspend fun getTeacher(teacherId: Int, teacherImageWidth: Int): Teacher =
        api.getTeacher(teacherId, teacherImageWidth)

    fun getEpisodes(teacherId: Int, teacherImageWidth: Int): Flow<PagingData<Episode>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { EpisodePagingSource(teacherId, teacherImageWidth) }.flow

    private inner class EpisodePagingSource(
        private val teacherId: Int,
        private val imageWidth: Int,
    ) : PagingSource<String, Episode>() {

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Episode> = try {
            // With no key, the request asks for page 1 of PAGE_SIZE episodes and passes imageWidth
            // for both size arguments.
            val response = params.key?.let { api.getTeachersEpisodesByNextLink(it) }
                ?: api.getTeacherEpisodes(teacherId, 1, PAGE_SIZE, imageWidth, imageWidth)
            // The body is mapped before nextLink runs, so a failed response gives an empty list
            // and then throws HttpException, which becomes LoadResult.Error.
            LoadResult.Page(response.body().orEmpty().map { it.toEpisode() }, null, nextLink(response))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<String, Episode>): String? = null

        private fun nextLink(response: Response<*>): String? {
            if (!response.isSuccessful) throw HttpException(response)
            // The key is the first capture group of NEXT_LINK matched in the Link header. With no
            // header or no match it is null, and paging ends.
            return response.headers()["Link"]?.let { NEXT_LINK.find(it)?.groupValues?.get(1) }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
